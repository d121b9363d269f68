/*
 * Acts as a coroutine exception handler for a PostingDetailViewModel. When a coroutine carrying it
 * fails, the error is logged and unwrapped, and the view model's state is replaced with a copy in
 * an error mode. Network failures choose the no-internet mode, and any other failure chooses the
 * generic error mode.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/** Switches the screen into an error mode when loading fails. */
class ErrorStateHandler(
    private val tag: String,
    private val viewModel: PostingDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(tag, exception)
        // The type check uses the value returned by logAndUnwrapException, not the raw exception
        // passed in.
        val isNetworkError = error is NetworkException
        // Both branches clear the snackbar and the waiting and refreshing flags, so no progress
        // indicator stays visible after the failure; only the mode differs.
        viewModel.viewState = viewModel.viewState.let {
            if (isNetworkError) {
                it.copy(
                    mode = PostingDetailViewState.Mode.NoInternetError,
                    snackBar = null,
                    isWaitingResponse = false,
                    isRefreshing = false
                )
            } else {
                it.copy(
                    mode = PostingDetailViewState.Mode.Error,
                    snackBar = null,
                    isWaitingResponse = false,
                    isRefreshing = false
                )
            }
        }
    }
}
