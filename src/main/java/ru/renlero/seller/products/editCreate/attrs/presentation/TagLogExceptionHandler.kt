/*
 * A coroutine exception handler that only passes the failure and its tag to logAndUnwrapException.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
В случае исключения пишет его в лог с тегом
 */
internal class TagLogExceptionHandler(private val tag: String) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The returned exception is discarded, and no view state changes, unlike in
        // AttrsErrorExceptionHandler.
        logAndUnwrapException(tag, exception)
    }
}
