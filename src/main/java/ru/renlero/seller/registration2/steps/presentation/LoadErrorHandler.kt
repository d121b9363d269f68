/*
 * Turns an uncaught coroutine failure into an error state on RegistrationViewModel. As a
 * CoroutineExceptionHandler context element, it logs and unwraps the throwable under the screen
 * name tag, then copies the current view state with a new screenState.
 */
package ru.renlero.seller.registration2.steps.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoadErrorHandler(
    private val screenName: String,
    private val model: RegistrationViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrapped = logAndUnwrapException(tag = screenName, throwable = exception)
        model.setViewState(
            model.viewState().copy(
                screenState = if (unwrapped is NetworkException) {
                    RegistrationScreenState.NETWORK_ERROR
                } else {
                    RegistrationScreenState.GENERAL_ERROR
                }
            )
        )
    }
}
