/*
 * Adapts a per-review id callback into ReviewAction.ReviewClick for onAction.
 */
package ru.renlero.seller_app.reviews.presentation

internal class ReviewClickHandler(
    private val onAction: (ReviewAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(id: String) = onAction(ReviewAction.ReviewClick(id))
}
