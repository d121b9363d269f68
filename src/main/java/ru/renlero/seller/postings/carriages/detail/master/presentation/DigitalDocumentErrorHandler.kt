/*
 * Coroutine exception handler that logs a failure under the given tag and then sends the view
 * model a digital-carriage download error side effect.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Since it is its own context element under the CoroutineExceptionHandler key, an instance can be
 * passed straight into a launch context.
 */
class DigitalDocumentErrorHandler(
    private val tag: String,
    private val model: CarriageDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        val sideEffectVO = PostingSideEffectFactory.createDownloadDigitalCarriageError()
        model.sendSideEffect(sideEffectVO)
    }
}
