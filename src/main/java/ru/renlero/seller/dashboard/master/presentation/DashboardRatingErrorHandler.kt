/*
 * Catches uncaught coroutine failures for the rating widget: logs them, then puts a default
 * RatingItemData marked not loading and in error into the dashboard view state.
 */
package ru.renlero.seller.dashboard.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Uses the CoroutineExceptionHandler context key, so adding it to a context replaces any other
 * handler there.
 */
class DashboardRatingErrorHandler(
    private val tag: String,
    private val viewModel: DashboardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        val newDataState = RatingItemData().copy(
            isLoading = false,
            isError = true
        )

        viewModel.setViewState { it.withWidget(newDataState) }
    }
}
