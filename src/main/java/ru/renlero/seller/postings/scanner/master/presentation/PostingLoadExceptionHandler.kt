/*
 * Coroutine exception handler for loading a posting. It passes the exception, tagged with the
 * posting number, to logAndUnwrapException and maps the returned exception to a new
 * ScannerViewModel state, which it then pushes with setViewState. Every branch clears status and
 * keeps the rest of the current state.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.core.time.UiText

class PostingLoadExceptionHandler(
    private val postingNumber: String,
    private val viewModel: ScannerViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException(postingNumber, exception)
        // Read just before copying, so fields other than mode, status and message keep their
        // current values.
        val state = viewModel.currentState()
        // A network failure becomes NoInternet with no message, PostingNotFound becomes Error with
        // the not-found text, and anything else becomes Error with the unknown-error text.
        val newState = when (unwrappedException) {
            is NetworkException -> state.copy(
                mode = ScannerStateMode.NoInternet,
                status = null,
                message = null
            )
            is ServerException.PostingNotFound -> state.copy(
                mode = ScannerStateMode.Error,
                status = null,
                message = UiText.ResourceText(R.string.scanner_posting_not_found)
            )
            else -> state.copy(
                mode = ScannerStateMode.Error,
                status = null,
                message = UiText.ResourceText(R.string.error_app_unknown)
            )
        }
        viewModel.setViewState(newState)
    }
}
