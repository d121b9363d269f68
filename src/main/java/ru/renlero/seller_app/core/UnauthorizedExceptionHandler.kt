/*
 * Coroutine exception handler that passes each uncaught exception through logAndUnwrapException.
 * It logs the user out when the unwrapped exception is ServerException.Unauthorized or
 * MissingCryptDataException.
 */
package ru.renlero.seller_app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.MissingCryptDataException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class UnauthorizedExceptionHandler(private val viewModel: SingleViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Any other unwrapped type matches no branch, so nothing more happens after the call.
        when (logAndUnwrapException("SingleViewModel", exception)) {
            is ServerException.Unauthorized -> {
                viewModel.screenAuthenticator.logout()
            }
            is MissingCryptDataException -> {
                viewModel.screenAuthenticator.logout()
            }
        }
    }
}
