/*
 * Binds one review action to a click callback and forwards it on each invocation.
 */
package ru.renlero.seller_app.reviews.presentation

class ReviewItemClickAction(
    private val onClick: (ReviewAction) -> Unit,
    private val item: ReviewAction,
) : Function0<Unit> {

    override operator fun invoke() {
        onClick(item)
    }
}
