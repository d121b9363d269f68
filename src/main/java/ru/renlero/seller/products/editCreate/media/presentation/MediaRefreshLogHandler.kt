/*
 * Context element acting as a coroutine exception handler. On each exception it calls
 * logAndUnwrapException with the given tag. The unwrapped result is ignored, so nothing else
 * reacts to the failure.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class MediaRefreshLogHandler(private val tag: String) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
