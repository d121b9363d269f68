/*
 * Adapts a per-review id callback into ReviewAction.ReviewMenu for onAction.
 */
package ru.renlero.seller_app.reviews.presentation

internal class ReviewMenuHandler(
    private val onAction: (ReviewAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(id: String) = onAction(ReviewAction.ReviewMenu(id))
}
