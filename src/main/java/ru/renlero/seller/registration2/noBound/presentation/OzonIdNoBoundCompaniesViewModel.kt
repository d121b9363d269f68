/*
 * Holds the state for this screen and turns its actions into navigation. When the screen is marked
 * ready, the description is built from the masked phone number and all loading and error flags are
 * cleared. Retry repeats that same step. The create and bind choices go elsewhere through the
 * router, and Close closes the current screen.
 */
package ru.renlero.seller.registration2.noBound.presentation

import navigation.ScreenBuilder
import registration.nav.RegistrationGraph
import ru.renlero.seller.registration2.common.domain.useCase.MaskPhoneUseCase
import ru.renlero.seller.registration2.core.navigation.BindCompanyScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.core.time.UiText

class OzonIdNoBoundCompaniesViewModel(
    private val screenRouter: ScreenRouter,
    private val getPhoneNumberUseCase: MaskPhoneUseCase,
) : FlowViewModel<OzonIdNoBoundCompaniesViewState, OzonIdNoBoundCompaniesAction>(
    initialState = OzonIdNoBoundCompaniesViewState()
) {
    override val screenName: String = "registration_choose_regtype"

    override fun requiresAuth(): Boolean = false

    /**
     * The base behaviour runs first, then the description is filled, so the content appears once
     * the screen is ready rather than when the view model is built.
     */
    override fun markScreenReady() {
        super.markScreenReady()

        updateDescription()
    }

    fun updateDescription() {
        val phoneNumber = getPhoneNumberUseCase.getMaskedPhone()
        val state = viewState

        // Copies the current state with a resource text that takes the masked phone as its single
        // argument. All three flags are reset, so the screen falls through to its content branch.
        viewState = state.copy(
            description = UiText.ArgumentsText(
                resId = R.string.registration_no_companies_description,
                args = listOf(phoneNumber),
            ),
            isLoading = false,
            isError = false,
            isNoInternetError = false,
        )
    }

    override fun handleAction(action: OzonIdNoBoundCompaniesAction) {
        when (action) {
            OzonIdNoBoundCompaniesAction.BindExistingCompany -> {
                // Bind navigates to one screen built from BindCompanyScreen, while create
                // navigates to the whole RegistrationGraph.
                val screen = ScreenBuilder(BindCompanyScreen)
                screenRouter.navigateTo(screen.build())
            }
            OzonIdNoBoundCompaniesAction.CreateNewCompany -> {
                screenRouter.navigateTo(RegistrationGraph)
            }
            OzonIdNoBoundCompaniesAction.Retry -> {
                updateDescription()
            }
            OzonIdNoBoundCompaniesAction.Close -> screenRouter.close()
        }
    }
}
