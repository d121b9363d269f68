/*
 * Drives the bind-company screen. Close and Back both close the router, each email edit stores the
 * text and clears its error, and SubmitEmail validates the lowercased address before sending it.
 * For a valid address it sets isLoading and calls sendEmail on a coroutine that
 * BindCompanyExceptionHandler guards. That handler needs the public screenRouter and setViewState
 * of this view model. An empty or malformed address only sets emailError and starts nothing.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import java.util.Locale
import products.repository.RepositoryHolder
import usecase.ValidateEmailUseCase
import app.model2.InputValidation
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class BindCompanyViewModel(
    val screenRouter: ScreenRouter,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val sendEmailUseCase: RepositoryHolder,
) : FlowViewModel<BindCompanyViewState, BindCompanyAction>(
    initialState = BindCompanyViewState(),
) {

    override val screenName: String = "registration_add_company"

    override fun onAction(action: BindCompanyAction) {
        when (action) {
            BindCompanyAction.Close,
            BindCompanyAction.Back,
            -> {
                screenRouter.close()
            }

            is BindCompanyAction.OnEmailChanged -> {
                // Clearing emailError on every edit drops a stale validation message as soon as
                // the user types.
                setViewState {
                    copy(
                        email = action.email,
                        emailError = null,
                    )
                }
            }

            BindCompanyAction.SubmitEmail -> {
                val email = viewState.email.lowercase(Locale.ROOT)

                // Local part, "@", one or more domain labels and a top-level domain
                val emailRegex = Regex("^[a-z0-9_][a-z0-9._%+-]{0,63}@([a-z0-9](?:[a-z0-9-]{0,62}[a-z0-9])?\\.){1,63}[a-z]{1,8}$")

                // A null result means valid. An empty string gives Empty rather than Invalid.
                // "a@b" gives Invalid because the domain needs at least one label ending in a dot
                // before a letters-only top-level domain.
                val emailValidation = when {
                    email.isEmpty() -> InputValidation.Empty
                    !emailRegex.matches(email) -> InputValidation.Invalid(
                        UiText.Resource(R.string.registration_bind_company_incorrect_email),
                    )
                    else -> null
                }

                if (emailValidation == null) {
                    setViewState {
                        copy(
                            isLoading = true,
                        )
                    }

                    // The handler goes in as the coroutine's exception handler, so a failing
                    // sendEmail is logged and routed to the error screen instead of being lost.
                    launchIoCoroutineWithContext(
                        coroutineExceptionHandler = BindCompanyExceptionHandler(
                            screenName = screenName,
                            viewModel = this,
                        ),
                    ) {
                        sendEmailUseCase.sendEmail()
                    }
                } else {
                    setViewState {
                        copy(
                            emailError = emailValidation,
                        )
                    }
                }
            }
        }
    }
}
