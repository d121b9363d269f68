/*
 * Coroutine exception handler stored under the CoroutineExceptionHandler key, so only one such
 * handler can be active in a given context.
 */
package ru.renlero.seller.menuScreen.presentation.delegates

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Logs uncaught coroutine exceptions under the given tag.
 */
class CoroutineErrorTracker(private val tag: String) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * Ignores the context argument and discards whatever logAndUnwrapException returns, so nothing
     * is rethrown or shown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag = tag, throwable = exception)
    }
}
