/*
 * Catches failures from the email-sending coroutine. It logs the exception, clears the isLoading
 * flag that submit set on the view model, and navigates to the registration error screen.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.registration2.core.navigation.RegistrationErrorScreen
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Extending AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets an
 * instance be passed directly as coroutine context.
 */
internal class EmailErrorHandler(
    private val screenName: String,
    private val viewModel: BindCompanyViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(screenName, exception)
        viewModel.setViewState(viewModel.viewState.copy(isLoading = false))
        viewModel.screenRouter.navigateTo(RegistrationErrorScreen.createRoute())
    }
}
