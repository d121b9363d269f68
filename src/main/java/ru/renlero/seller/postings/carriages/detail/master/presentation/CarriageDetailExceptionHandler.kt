/*
 * Handles uncaught coroutine failures on the carriage detail screen. Each failure is passed to
 * logAndUnwrapException under the given tag, and the view model then receives a cancel-carriage
 * error side effect.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CarriageDetailExceptionHandler(
    private val tag: String,
    private val viewModel: CarriageDetailViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * This runs only for exceptions that nothing else in the coroutine caught. The same
     * cancel-carriage error is sent whichever operation failed, and the unwrapped result is
     * ignored.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        viewModel.sendSideEffect(PostingSideEffectFactory.createCancelCarriageError())
    }
}
