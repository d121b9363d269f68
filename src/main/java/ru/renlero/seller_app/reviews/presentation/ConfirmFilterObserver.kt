/*
 * Passes a Boolean delivered through an Event on to the reviews view model as a filter
 * confirmation, and does nothing when there is no content.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.lifecycle.Observer
import logging.Log
import ru.renlero.seller_app.core.base.Event

class ConfirmFilterObserver<T : Event<*>>(val fragment: ReviewsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t.getContentIfNotHandled()?.let { content ->
            runCatching {
                // A non-Boolean payload throws here, and onFailure only logs it.
                val isConfirmed = content as Boolean
                fragment.viewModel.onAction(ReviewsAction.ConfirmFilterSelection(isConfirmed))
            }.onFailure { e ->
                Log.tag("NavigationArgument")
                Log.e(e)
            }
        }
    }
}
