/*
 * Handles uncaught exceptions from the onboarding loading coroutines. It maps the failure to an
 * error screen state and writes that state back through the view model's setViewState.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class OnboardingExceptionHandler(
    private val screenName: String,
    private val viewModel: RegistrationOnboardingViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        val unwrapException = logAndUnwrapException(screenName, exception)
        // GENERAL_ERROR is the fallback. Only a NetworkException returned by logAndUnwrapException
        // switches the state to NO_CONNECTION_ERROR.
        var screenState = RegistrationOnboardingViewState.ScreenState.GENERAL_ERROR
        if (unwrapException is NetworkException) {
            screenState = RegistrationOnboardingViewState.ScreenState.NO_CONNECTION_ERROR
        }
        // Clearing isRefreshing stops a reload started by reloadOnboardingParameters from spinning
        // forever after a failure. Steps keep their last values.
        viewModel.setViewState(viewModel.viewState.copy(screenState = screenState, isRefreshing = false))
    }
}
