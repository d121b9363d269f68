/*
 * A coroutine exception handler that sends each uncaught exception, with its tag, to
 * logAndUnwrapException and ignores the result.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class LogExceptionHandler(private val tag: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The coroutine context is unused.
        logAndUnwrapException(tag, exception)
    }
}
