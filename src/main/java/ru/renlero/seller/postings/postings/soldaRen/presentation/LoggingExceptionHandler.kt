package ru.renlero.seller.postings.postings.soldaRen.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Log-only counterpart of SoldaRenExceptionHandler. An uncaught coroutine failure is recorded,
 * and the view state is left unchanged.
 */
class LoggingExceptionHandler(private val logTag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logAndUnwrapException(logTag, exception)
    }
}
