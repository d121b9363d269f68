/*
 * Handles a failed registration request. Installed as the coroutine's exception handler, it logs
 * the throwable, clears the register loading flag and sends the user to the registration error
 * screen.
 */
package ru.renlero.seller.registration2.steps.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.registration2.core.navigation.RegistrationErrorScreen
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class UnhandledErrorHandler(
    private val screenName: String,
    private val model: RegistrationViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag = screenName, throwable = exception)
        // The flag has to be cleared here because the success path in registerCompany, which also
        // clears it, is skipped on failure.
        model.setViewState(model.viewState().copy(isRegisterLoading = false))
        model.screenRouter.navigateTo(RegistrationErrorScreen.createRoute())
    }
}
