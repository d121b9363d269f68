/*
 * Passes a String id delivered through an Event on to the reviews view model as a read-review
 * success.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.lifecycle.Observer
import logging.Log
import ru.renlero.seller_app.core.base.Event

class ReviewReadObserver<T : Event<*>>(val fragment: ReviewsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t.getContentIfNotHandled()?.let { content ->
            runCatching {
                // A non-String payload throws here, and onFailure just logs it.
                val id = content as String
                fragment.viewModel.onAction(ReviewsAction.ReviewReadSuccess(id))
            }.onFailure { e ->
                Log.tag("NavigationArgument")
                Log.e(e)
            }
        }
    }
}
