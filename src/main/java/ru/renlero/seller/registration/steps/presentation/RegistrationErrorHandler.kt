/*
 * Coroutine exception handler for the registration submit call. It logs the failure under the
 * screen name, clears the view model's isRegisterLoading flag so the UI leaves its loading state,
 * and opens the registration error screen.
 */
package ru.renlero.seller.registration.steps.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.registration.core.navigation.RegistrationErrorScreen
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class RegistrationErrorHandler(
    private val screenName: String,
    private val model: RegistrationViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the logging is needed here; the unwrapped exception this call returns is not used.
        logAndUnwrapException(screenName, exception)
        model.updateState { copy(isRegisterLoading = false) }
        model.screenRouter.navigateTo(RegistrationErrorScreen.createRequest())
    }
}
