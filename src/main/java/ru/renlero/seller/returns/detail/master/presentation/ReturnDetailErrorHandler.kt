/*
 * Turns a failed coroutine into an error screen state. The exception is logged and unwrapped, then
 * the view model's mode becomes NoInternet for a NetworkException and Error for anything else,
 * with isRefreshing set to false in both cases.
 */
package ru.renlero.seller.returns.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class ReturnDetailErrorHandler(
    private val tag: String,
    private val viewModel: ReturnDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Matching is done on the throwable returned by logAndUnwrapException, not on the raw
        // exception.
        val newState = when (logAndUnwrapException(tag, exception)) {
            is NetworkException -> viewModel.viewState.copy(
                mode = ReturnDetailViewState.ReturnDetail.NoInternet,
                isRefreshing = false
            )

            else -> viewModel.viewState.copy(
                mode = ReturnDetailViewState.ReturnDetail.Error,
                isRefreshing = false
            )
        }
        viewModel.setViewState(newState)
    }
}
