/*
 * Coroutine exception handler that passes each uncaught exception, with the given tag, to
 * logAndUnwrapException and ignores the result; registering it under the CoroutineExceptionHandler
 * key lets coroutines find it.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorReportingExceptionHandler(val tag: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
