/*
 * Turns a swipe callback, which takes an item string and a new ReviewSwipeState, into a
 * ReviewAction.SwipeStateChanged sent to onEvent.
 */
package ru.renlero.seller_app.reviews.presentation

import ru.renlero.seller_app.reviews.presentation.model.ReviewSwipeState

internal class SwipeStateChangedAction(private val onEvent: (ReviewAction) -> Unit) : (String, ReviewSwipeState) -> Unit {
    override fun invoke(item: String, state: ReviewSwipeState) {
        onEvent(ReviewAction.SwipeStateChanged(item, state))
    }
}
