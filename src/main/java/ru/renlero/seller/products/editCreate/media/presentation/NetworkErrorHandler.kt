/*
 * Coroutine exception handler that logs each uncaught exception and then replaces the media view
 * model's state. The unwrapped exception's type chooses the mode.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class NetworkErrorHandler(
    private val tag: String,
    private val viewModel: MediaViewModel,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A NetworkException selects withModeA, and any other exception selects withModeB. The
            // state is replaced on every path.
            if (logAndUnwrapException(tag, exception) is NetworkException) {
                with(viewModel) { viewState = stateOf().withModeA() }
            } else {
                with(viewModel) { viewState = stateOf().withModeB() }
            }
    }
}
