/*
 * A coroutine exception handler that only logs an uncaught exception under its tag through
 * logAndUnwrapException. It discards the unwrapped result and leaves view state untouched.
 */
package ru.renlero.seller.products.list.productList.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoggingErrorHandler(
    private val tag: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
