/*
 * A coroutine exception handler that only logs the failure under the given tag. The unwrapped
 * exception is discarded, and the view state is not changed.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorLogHandler(private val tag: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
