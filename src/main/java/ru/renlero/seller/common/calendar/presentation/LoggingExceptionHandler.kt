/*
 * Registers under the CoroutineExceptionHandler key, so adding it to a coroutine context sends
 * uncaught coroutine exceptions to logAndUnwrapException with this tag.
 */
package ru.renlero.seller.common.calendar.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class LoggingExceptionHandler(val tag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The result of the call is not used, and this method does not rethrow the exception.
        logAndUnwrapException(tag, exception)
    }
}
