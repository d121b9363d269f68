/*
 * Coroutine exception handler that turns a failure into screen state: it logs the exception, stops
 * loading, enables refresh and sets an error mode.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorStateHandler(
    private val tag: String,
    private val model: CarriageDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The unwrapped exception, not the raw one, decides which error mode is set.
        val unwrappedException = logAndUnwrapException(tag, exception)
        val state = model.viewState.value
        // Copying the current state keeps its other fields; a NetworkException gives
        // NoInternetError, and any other exception gives Error.
        model.setState(
            state.copy(
                isRefreshEnabled = true,
                isLoading = false,
                error = if (unwrappedException is NetworkException) {
                    CarriageDetailViewState.Mode.NoInternetError
                } else {
                    CarriageDetailViewState.Mode.Error
                }
            )
        )
    }
}
