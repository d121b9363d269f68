/*
 * Turns a no-argument callback into a ReviewAction.Back dispatch.
 */
package ru.renlero.seller_app.reviews.presentation

internal class BackActionHandler(
    private val onAction: (ReviewAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(ReviewAction.Back)
}
