/*
 * Coroutine exception handler that logs and unwraps the error against the posting id, then adds
 * one side effect to the view model's current state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ui.sideeffect.SideEffectVO

class FallbackErrorHandler(
    val postingId: String,
    val viewModel: PostingDetailViewModel,
    val fallbackEffect: SideEffectVO
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(postingId, exception)
        viewModel.setViewState(viewModel.viewState().withSideEffect(
            when (error) {
                is NetworkException -> PostingSideEffectFactory.createConnectionError()
                else -> fallbackEffect
            }
        ))
    }
}
