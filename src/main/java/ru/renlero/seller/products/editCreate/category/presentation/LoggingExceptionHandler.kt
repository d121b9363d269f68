/*
 * Handles uncaught coroutine exceptions when installed in a context, under the
 * CoroutineExceptionHandler key, by passing them with the given tag to logAndUnwrapException;
 * nothing is rethrown or returned.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoggingExceptionHandler(
    private val tag: String
) : AbstractCoroutineContextElement(
    key = CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
