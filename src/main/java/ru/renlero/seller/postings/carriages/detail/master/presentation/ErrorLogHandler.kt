/*
 * Coroutine exception handler that logs the failure under its tag and reports it as an
 * approve-carriage error side effect.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorLogHandler(
    private val tag: String,
    private val model: CarriageDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // The effect is always the approve-carriage error, whatever exception was thrown.
        val sideEffectVO = PostingSideEffectFactory.createApproveCarriageError()
        model.sendSideEffect(sideEffectVO)
    }
}
