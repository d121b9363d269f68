/*
 * Coroutine exception handler that passes every exception reaching it to logAndUnwrapException
 * under the tag given at construction.
 */
package ru.renlero.seller.returns.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class LoggingExceptionHandler(private val tag: String):
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler
    ) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
