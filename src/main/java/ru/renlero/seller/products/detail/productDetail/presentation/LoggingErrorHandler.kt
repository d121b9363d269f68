/*
 * A coroutine exception handler that only logs: it passes its tag and the exception to
 * logAndUnwrapException, ignores the returned value and leaves the view model's state unchanged.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class LoggingErrorHandler(private val tag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
