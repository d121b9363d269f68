/*
 * Handles a failed load by logging the exception, refreshing the bottom button in the current
 * state and then opening arbitration, whatever the error type.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoadErrorHandler(
    val postingId: String,
    val viewModel: PostingDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The unwrapped error is not used here; the call is made only for its logging.
        logAndUnwrapException(postingId, exception)
        viewModel.setViewState(viewModel.viewState().refreshBottomButton())
        viewModel.openArbitration()
    }
}
