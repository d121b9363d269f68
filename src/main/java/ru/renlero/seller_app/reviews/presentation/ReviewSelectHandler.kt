/*
 * Adapts a nullable id callback into ReviewAction.ReviewSelect, passing null through.
 */
package ru.renlero.seller_app.reviews.presentation

internal class ReviewSelectHandler(
    private val onAction: (ReviewAction) -> Unit,
) : (String?) -> Unit {
    override fun invoke(id: String?) = onAction(ReviewAction.ReviewSelect(id))
}
