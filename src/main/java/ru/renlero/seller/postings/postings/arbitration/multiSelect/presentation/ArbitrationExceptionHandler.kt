/*
 * Coroutine exception handler that logs and unwraps a failure, then writes an error snackbar into
 * the given view model's state. A NetworkException produces the connection-error snackbar, and any
 * other exception produces the unknown-error snackbar.
 */
package ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectState
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ArbitrationExceptionHandler(
    private val logTag: String,
    private val viewModel: ArbitrationMultiSelectViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The type check below runs on the result of logAndUnwrapException, not on the raw
        // exception the coroutine threw.
        val unwrappedException = logAndUnwrapException(logTag, exception)

        val isNetworkError = unwrappedException is NetworkException
        val stateWithError = if (isNetworkError) {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createConnectionError())
        } else {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createUnknownError())
        }
        // The new state is derived from the view model's current viewState, so only the snackbar
        // is added on top of whatever the screen already shows.
        viewModel.setViewState(stateWithError)
    }
}
