/*
 * Turns a failed cancellation coroutine into a user-facing error. The exception is logged and
 * unwrapped against the posting id, and exactly one side effect is added to the view model's
 * current state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CancelPostingErrorHandler(
    val postingId: String,
    val viewModel: PostingDetailViewModel,
    val cancelReasonItem: PostingCancelReasonItem
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(postingId, exception)
        viewModel.setViewState(viewModel.viewState().withSideEffect(
            when {
                error is NetworkException -> PostingSideEffectFactory.createConnectionError()

                !cancelReasonItem.isPartial -> PostingSideEffectFactory.createCancelPostingError()

                else -> PostingSideEffectFactory.createPartialCancelPostingError()
            }
        ))
    }
}
