/*
 * Coroutine exception handler that only passes each uncaught exception, with its tag, to
 * logAndUnwrapException and leaves all view state alone.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoggingErrorHandler(
    private val tag: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The return value is dropped here, unlike in the handlers that branch on it.
        logAndUnwrapException(tag, exception)
    }
}
