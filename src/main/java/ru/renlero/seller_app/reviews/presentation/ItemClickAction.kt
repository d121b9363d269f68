/*
 * A reusable no-argument callback that sends ReviewAction.ItemClicked to its handler.
 */
package ru.renlero.seller_app.reviews.presentation

internal class ItemClickAction(private val onEvent: (ReviewAction) -> Unit): () -> Unit {
    override fun invoke() = onEvent(ReviewAction.ItemClicked)
}
