/*
 * Turns screen actions into navigation and fills the screen's description from the masked phone
 * number. The view state is written only in loadPhoneNumber, which runs once the screen is marked
 * ready and again on each Retry; the other three actions only call the router.
 */
package ru.renlero.seller.registration.noBound.presentation

import app.core.time.UiText
import navigation.ScreenBuilder
import presentation.registration.PhoneNumberMasker
import ru.renlero.seller.registration.core.navigation.BindCompanyScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.navigation.routes2.RegistrationGraphRoute

/**
 * ViewModel экрана выбора действия при отсутствии связанных компаний.
 *
 * Берёт маскированный номер телефона из [PhoneNumberMasker], отображает его в описании экрана.
 * По действию пользователя навигирует либо на [BindCompanyScreen], либо на [RegistrationGraphRoute].
 */
class OzonIdNoBoundCompaniesViewModel(
    private val screenRouter: ScreenRouter,
    private val getPhoneNumberUseCase: PhoneNumberMasker
) : FlowViewModel<OzonIdNoBoundCompaniesViewState, OzonIdNoBoundCompanyAction>(OzonIdNoBoundCompaniesViewState()) {

    override val screenName: String = "registration_choose_regtype"

    override fun handleAction(action: OzonIdNoBoundCompanyAction) {
        when (action) {
            OzonIdNoBoundCompanyAction.Close -> {
                screenRouter.close()
            }

            OzonIdNoBoundCompanyAction.BindExisting -> {
                screenRouter.navigateTo(ScreenBuilder(BindCompanyScreen).build())
            }

            OzonIdNoBoundCompanyAction.CreateNew -> {
                screenRouter.navigateTo(RegistrationGraphRoute)
            }

            OzonIdNoBoundCompanyAction.Retry -> {
                loadPhoneNumber()
            }
        }
    }

    override fun requiresAuth(): Boolean {
        return false
    }

    /**
     * Calls the base implementation first, then loads the phone number so the description is
     * filled as soon as the screen is ready.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        loadPhoneNumber()
    }

    /**
     * Builds a fresh view state rather than copying the old one, so every loading or error flag is
     * reset to false and the content branch is shown with the description formatted from the
     * masked phone.
     */
    fun loadPhoneNumber() {
        val phoneNumber = getPhoneNumberUseCase.getMaskedPhone()
        // TODO обработка ошибки
        viewState = OzonIdNoBoundCompaniesViewState(
            description = UiText.ArgumentsText(R.string.registration_no_companies_description,
                phoneNumber))
    }


}
