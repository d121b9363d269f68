/*
 * Coroutine exception handler that hands each uncaught exception to logAndUnwrapException, under
 * the tag given at construction, and changes no view state.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoggingErrorHandlerWithoutTag(
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
