/*
 * A coroutine exception handler that passes uncaught coroutine failures, with a fixed tag, to
 * logAndUnwrapException.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorLoggingHandler(private val tag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
