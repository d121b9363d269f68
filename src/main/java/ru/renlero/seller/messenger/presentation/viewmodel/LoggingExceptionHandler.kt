/*
 * Coroutine exception handler, registered under the CoroutineExceptionHandler context key, that
 * passes any uncaught exception to logAndUnwrapException with the "chats" tag and discards the
 * unwrapped result.
 */
package ru.renlero.seller.messenger.presentation.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoggingExceptionHandler :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException("chats", exception)
    }
}
