/*
 * Coroutine exception handler that passes each uncaught exception from its coroutines to
 * logAndUnwrapException under the given tag.
 */
package ru.renlero.seller.menuScreen.presentation.delegates

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CoroutineErrorLogger(private val tag: String) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * Ignores the context argument and discards whatever logAndUnwrapException returns.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag = tag, throwable = exception)
    }
}
