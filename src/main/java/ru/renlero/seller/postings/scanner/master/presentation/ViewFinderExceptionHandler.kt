/*
 * Coroutine exception handler that passes the exception to logAndUnwrapException, marks postings
 * as loaded on the ScannerViewModel, and returns the screen to ViewFinder mode with status and
 * message cleared.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ViewFinderExceptionHandler(
    private val tag: String,
    private val viewModel: ScannerViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)

        // Set to true on failure as well, before the new state is pushed.
        viewModel.isPostingsLoaded = true
        val state = viewModel.currentState()
        viewModel.setViewState(
            state.copy(
                mode = ScannerStateMode.ViewFinder,
                status = null,
                message = null
            )
        )
    }
}
