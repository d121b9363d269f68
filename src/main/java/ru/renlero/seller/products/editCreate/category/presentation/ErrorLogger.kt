/*
 * Works as a coroutine context element stored under the CoroutineExceptionHandler key: any
 * uncaught exception that reaches it goes to logAndUnwrapException with this tag, and the returned
 * value is ignored.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorLogger(
    private val tag: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
