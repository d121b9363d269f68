/*
 * Handles failures of the coroutine that sends the bind-company email. It passes the exception and
 * screen name to logAndUnwrapException and ignores its result. It then clears the loading flag
 * through the view model's setViewState and opens the registration error screen through the view
 * model's public screenRouter.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.registration.core.navigation.RegistrationErrorScreen
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class BindCompanyExceptionHandler(
    private val screenName: String,
    private val viewModel: BindCompanyViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        logAndUnwrapException(
            screenName = screenName,
            exception = exception,
        )

        // Resets the isLoading flag that SubmitEmail set before launching, so progress stops
        // showing after a failure.
        viewModel.setViewState {
            copy(
                isLoading = false,
            )
        }

        viewModel.screenRouter.navigateTo(RegistrationErrorScreen.createRequest())
    }
}
