/*
 * Logs every uncaught coroutine exception it receives under the given tag, through
 * logAndUnwrapException.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * It is keyed as CoroutineExceptionHandler, so adding it to a context replaces any other handler
 * already there.
 */
class CoroutineExceptionLogger(
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
