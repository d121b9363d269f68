/*
 * Coroutine exception handler for the stepper. It logs each uncaught exception under requestTag
 * and unwraps it, then reports it as a router signal on the view model rather than as a state
 * change.
 */
package ru.renlero.seller.returns.detail.stepper.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class StepperExceptionHandler(
    private val requestTag: String,
    private val viewModel: ReturnStepperViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException(requestTag, exception)
        // Only a NetworkException sends the connection-failure signal, and every other exception
        // type sends the server-failure one.
        if (unwrappedException is NetworkException) {
            viewModel.router.emitSignal("decision_connection_fail")
        } else {
            viewModel.router.emitSignal("decision_server_fail")
        }
    }
}
