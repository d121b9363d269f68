/*
 * Coroutine exception handler, registered under the CoroutineExceptionHandler context key, that
 * logs each uncaught exception with the "chats" tag and then gives the unwrapped exception to the
 * held MessengerViewModel's handleError, so the failure reaches the view model's own error
 * handling.
 */
package ru.renlero.seller.messenger.presentation.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class MessengerExceptionHandler(
    private val viewModel: MessengerViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException("chats", exception)
        viewModel.handleError(unwrappedException)
    }
}
