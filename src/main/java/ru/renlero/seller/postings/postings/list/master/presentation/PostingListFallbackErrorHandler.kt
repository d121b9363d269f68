/*
 * Coroutine exception handler that always ends with a snackbar on the current list state. After
 * logging, it matches the value returned by logAndUnwrapException. A NetworkException yields the
 * shared connection-error effect. Any other exception shows the fallbackEffect passed in at
 * construction, so each call site picks its own message for non-network failures.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ui.sideeffect.SideEffectVO

class PostingListFallbackErrorHandler(
    private val tag: String,
    private val viewModel: PostingListViewModel,
    private val fallbackEffect: SideEffectVO
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val exceptionUnwrapped = logAndUnwrapException(tag, exception)
        viewModel.setViewState(
            viewModel.getViewState<PostingListViewState>().withSnackbar(
                when (exceptionUnwrapped) {
                    is NetworkException -> PostingSideEffectFactory.createConnectionError()
                    else -> fallbackEffect
                }
            )
        )
    }
}
