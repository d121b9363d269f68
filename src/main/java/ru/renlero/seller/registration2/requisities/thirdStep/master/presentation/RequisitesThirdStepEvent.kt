/*
 * Defines every input the third requisites step can receive. Lifecycle signals, focus changes and
 * button clicks are data-less singletons, and text edits are data classes carrying the field's
 * full new string. Address edits come in two parallel sets, an unprefixed one and a Fact-prefixed
 * one, and each set covers city, street, building, housing, room and zip.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidationField

/**
 * Being sealed, a when expression over these events can be exhaustive without an else branch, so a
 * new subclass must be handled wherever such a when exists.
 */
sealed class RequisitesThirdStepEvent {
    object OnStarted : RequisitesThirdStepEvent()

    object OnDismissed : RequisitesThirdStepEvent()

    object OnLoaded : RequisitesThirdStepEvent()

    /** The city fields open the city picker when they gain focus. */
    object OnCityFocused : RequisitesThirdStepEvent()

    object OnFactCityFocused : RequisitesThirdStepEvent()

    /**
     * Carries no flag, so any new toggle value has to come from the current state.
     */
    object OnPostAddressDiffersClicked : RequisitesThirdStepEvent()

    data class OnCityChanged(val city: String) : RequisitesThirdStepEvent()

    data class OnStreetChanged(val street: String) : RequisitesThirdStepEvent()

    data class OnBuildingChanged(val building: String) : RequisitesThirdStepEvent()

    data class OnHousingChanged(val housing: String) : RequisitesThirdStepEvent()

    data class OnRoomChanged(val room: String) : RequisitesThirdStepEvent()

    data class OnZipChanged(val zip: String) : RequisitesThirdStepEvent()

    data class OnFactCityChanged(val city: String) : RequisitesThirdStepEvent()

    data class OnFactStreetChanged(val street: String) : RequisitesThirdStepEvent()

    data class OnFactBuildingChanged(val building: String) : RequisitesThirdStepEvent()

    data class OnFactHousingChanged(val housing: String) : RequisitesThirdStepEvent()

    data class OnFactRoomChanged(val room: String) : RequisitesThirdStepEvent()

    data class OnFactZipChanged(val zip: String) : RequisitesThirdStepEvent()

    object OnRetryClicked : RequisitesThirdStepEvent()

    object OnCloseClicked : RequisitesThirdStepEvent()

    object OnBackClicked : RequisitesThirdStepEvent()

    object OnPrevClicked : RequisitesThirdStepEvent()

    object OnNextClicked : RequisitesThirdStepEvent()

    object OnSubmitClicked : RequisitesThirdStepEvent()

    data class OnFieldLostFocus(val field: RequisitesThirdStepValidationField) : RequisitesThirdStepEvent()
}
