/*
 * Passes a String id delivered through an Event on to the reviews view model as a processed-review
 * success, and does nothing when there is no content.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.lifecycle.Observer
import logging.Log
import ru.renlero.seller_app.core.base.Event

class ReviewProcessedObserver<T : Event<*>>(val fragment: ReviewsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t.getContentIfNotHandled()?.let { content ->
            runCatching {
                // A non-String payload throws here and is only logged.
                val id = content as String
                fragment.viewModel.onAction(ReviewsAction.ReviewProcessedSuccess(id))
            }.onFailure { e ->
                Log.tag("NavigationArgument")
                Log.e(e)
            }
        }
    }
}
