/*
 * A coroutine exception handler that only logs uncaught exceptions under the given tag.
 */
package ru.renlero.seller.evdaLia.info.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoggingExceptionHandler(private val tag: String) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The unwrapped exception returned here is discarded, so no screen state changes.
        logAndUnwrapException(tag, exception)
    }
}
