/*
 * Defines the closed set of user actions the registration screens can report, so a `when` over
 * RegistrationEvent can be exhaustive without an else branch. Objects stand for actions with no
 * payload, such as clicks and sheet dismissal. Data classes carry the value the user entered or
 * chose, such as a country, organization type, name part, shop name, product amount or link URL.
 */
package ru.renlero.seller.registration2.steps.presentation

import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO
import ru.renlero.seller.registration2.common.presentation.model.CountryVO
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO

sealed class RegistrationEvent {
    object OnBackClick : RegistrationEvent()
    object OnRetryClick : RegistrationEvent()
    object OnRegisterClick : RegistrationEvent()
    object OnCloseClick : RegistrationEvent()
    object OnStartClick : RegistrationEvent()
    object OnContinueClick : RegistrationEvent()
    /**
     * Data classes compare by payload, so two selections of the same country are equal events,
     * while each object is a single shared instance.
     */
    data class OnCountrySelected(val country: CountryVO) : RegistrationEvent()
    data class OnEmailInputChanged(val text: String) : RegistrationEvent()
    data class OnInnInputChanged(val text: String) : RegistrationEvent()
    data class OnOrganizationSelected(val organizationType: OrganizationTypeVO) : RegistrationEvent()
    data class OnFirstNameChanged(val firstName: String) : RegistrationEvent()
    data class OnLastNameChanged(val lastName: String) : RegistrationEvent()
    data class OnMiddleNameChanged(val middleName: String) : RegistrationEvent()
    object OnNextStepClick : RegistrationEvent()
    object OnPreviousStepClick : RegistrationEvent()
    data class OnCommodityItemsSelected(val commodityItems: CommodityItemsVO) : RegistrationEvent()
    data class OnPersonalDataLinkClick(val url: String) : RegistrationEvent()
    data class OnShopNameChanged(val shopName: String) : RegistrationEvent()
    object OnSubmitClick : RegistrationEvent()
    object OnSkipClick : RegistrationEvent()
    object OnDismissClick : RegistrationEvent()
    object OnRefreshClick : RegistrationEvent()
    object OnBottomSheetClosed : RegistrationEvent()
}
