/*
 * Coroutine exception handler for RegistrationViewModel's dictionary loading and sign-out work. It
 * logs the failure under the screen name and turns it into an error screenState, so the screen
 * leaves LOADING.
 */
package ru.renlero.seller.registration.steps.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class StateErrorHandler(
    private val screenName: String,
    private val model: RegistrationViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException(screenName, exception)

        model.updateState {
            // The unwrapped exception decides the state: a NetworkException gives NETWORK_ERROR
            // and anything else gives GENERAL_ERROR.
            when (unwrappedException) {
                is NetworkException -> {
                    copy(screenState = RegistrationScreenState.NETWORK_ERROR)
                }
                else -> copy(screenState = RegistrationScreenState.GENERAL_ERROR)
            }
        }
    }
}
