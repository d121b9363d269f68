/*
 * Drives the bind-company screen: each action either updates the shared BindCompanyViewState or
 * closes through the router. Submit validates the email and stores any error. Otherwise it sets
 * isLoading and runs the package-level send function in an IO coroutine guarded by
 * EmailErrorHandler.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import app.core.time.UiText
import sendemail.SendEmailUseCase
import ru.renlero.seller.registration2.bindCompany.presentation.sendEmail as sendEmailAndOpenCheck
import ru.renlero.seller.registration2.common.domain.useCase.ValidateEmailUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class BindCompanyViewModel(
    val screenRouter: ScreenRouter,
    val validateEmailUseCase: ValidateEmailUseCase,
    val sendEmailUseCase: SendEmailUseCase,
) : FlowViewModel<BindCompanyViewState, BindCompanyAction>(BindCompanyViewState()) {

    override val screenName = "registration_add_company"

    override fun onAction(action: BindCompanyAction) {
        when (action) {
            is BindCompanyAction.OnEmailChanged ->
                setViewState(viewState.copy(email = action.email, emailError = null))

            BindCompanyAction.OnBackClicked,
            BindCompanyAction.OnCloseClicked,
            -> screenRouter.close()

            BindCompanyAction.OnSubmitClicked -> {
                val email = viewState.email.lowercase()
                val emailError = validateEmailUseCase.validateEmail(
                    input = email,
                    incorrectText = UiText.ResourceText(R.string.registration_bind_company_incorrect_email),
                )
                if (emailError == null) {
                    setViewState(viewState.copy(isLoading = true))
                    sendEmail()
                } else {
                    setViewState(viewState.copy(emailError = emailError))
                }
            }
        }
    }

    private fun sendEmail() {
        launchIoCoroutineWithContext(EmailErrorHandler(screenName, this)) {
            sendEmailAndOpenCheck()
        }
    }

    override fun requiresAuth(): Boolean = false
}
