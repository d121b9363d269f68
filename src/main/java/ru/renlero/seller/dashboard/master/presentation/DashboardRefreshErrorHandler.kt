/*
 * Handles uncaught coroutine failures by logging them, setting isBannersError in the dashboard
 * view state, then calling markBannersReady on that copy.
 */
package ru.renlero.seller.dashboard.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class DashboardRefreshErrorHandler(
    private val tag: String,
    private val viewModel: DashboardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)

        // markBannersReady runs after copy, so it sees the error flag already set.
        viewModel.setViewState {
            it.copy(
                isBannersError = true
            ).markBannersReady()
        }
    }
}
