/*
 * Logs coroutine failures under its tag through logAndUnwrapException and ignores the returned
 * cause, leaving view state untouched; it is the handler of the dialog-closed subscription.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class TaggedExceptionLogger(
    private val tag: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logAndUnwrapException(tag, exception)
    }
}
