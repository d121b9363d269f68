/*
 * Defines the closed set of events for the seller registration steps: payload-free singletons for
 * button clicks and load start, and data classes that carry typed text or a selected value object.
 * Because the class is sealed, a when over RegistrationEvent can cover every case without an else
 * branch.
 */
package ru.renlero.seller.registration.steps.presentation

import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO
import ru.renlero.seller.registration.common.presentation.model.CountryVO
import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO

sealed class RegistrationEvent {
    /**
     * Payload-free events are singletons, so each one can be matched by identity and compared with
     * ==.
     */
    object OnNextClicked : RegistrationEvent()
    object OnBackClicked : RegistrationEvent()
    object OnSubmitClicked : RegistrationEvent()
    object OnRetryClicked : RegistrationEvent()
    object OnAgreementAccepted : RegistrationEvent()
    object OnSkipClicked : RegistrationEvent()

    object OnLoadStarted : RegistrationEvent()
    object OnStartClicked : RegistrationEvent()
    object OnContinueClicked : RegistrationEvent()
    object OnCloseClicked : RegistrationEvent()
    object OnCancelClicked : RegistrationEvent()
    object OnConfirmClicked : RegistrationEvent()
    object OnStartOver : RegistrationEvent()

    /**
     * Data classes compare by their payload, so two events carrying the same value are equal and
     * have equal hash codes.
     */
    data class OnCountrySelected(val country: CountryVO) : RegistrationEvent()
    data class OnEmailInputChanged(val text: String) : RegistrationEvent()
    data class OnInnInputChanged(val text: String) : RegistrationEvent()
    data class OnOrganizationSelected(val organizationType: OrganizationTypeVO) : RegistrationEvent()
    data class OnCompanyNameChanged(val companyName: String) : RegistrationEvent()
    data class OnFirstNameChanged(val firstName: String) : RegistrationEvent()
    data class OnLastNameChanged(val lastName: String) : RegistrationEvent()
    data class OnMiddleNameChanged(val middleName: String) : RegistrationEvent()

    data class OnCommodityItemsSelected(val commodityItems: CommodityItemsVO) : RegistrationEvent()
    /**
     * Carries the link as a plain String, and nothing here checks its format.
     */
    data class OnPersonalDataLinkClick(val url: String) : RegistrationEvent()
    data class OnPromoCodeChanged(val promoCode: String) : RegistrationEvent()
    data class OnShopNameChanged(val shopName: String) : RegistrationEvent()
}
