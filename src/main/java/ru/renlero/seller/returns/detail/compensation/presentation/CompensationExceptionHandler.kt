/*
 * Turns an uncaught failure from the compensation submit coroutine into a router signal. It is
 * registered under the CoroutineExceptionHandler key, so it receives exceptions the launched
 * coroutine does not catch.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class CompensationExceptionHandler(
    private val tag: String,
    private val viewModel: CompensationViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // A NetworkException, after logging and unwrapping, sends the connection signal; anything
        // else sends the server signal.
        when (logAndUnwrapException(tag, exception)) {
            is NetworkException -> viewModel.router.emitSignal("decision_connection_fail")
            else -> viewModel.router.emitSignal("decision_server_fail")
        }
    }
}
