/*
 * Supplies a coroutine exception handler that only logs: failures go to logAndUnwrapException
 * under the given tag, the unwrapped result is discarded and no screen state changes.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class SplitExceptionLogger(
    private val tag1: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logAndUnwrapException(tag1, exception)
    }
}
