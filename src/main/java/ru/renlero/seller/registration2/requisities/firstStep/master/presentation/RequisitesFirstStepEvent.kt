/*
 * Lists the user actions the requisites first-step screen sends to its view model. Actions that
 * carry no data are singleton objects. Text edits carry the new value and focus loss carries the
 * field, and the sealed base lets a when over events be exhaustive.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.model.RequisitesFirstStepValidationField

sealed class RequisitesFirstStepEvent {
    object OnBackClicked : RequisitesFirstStepEvent()
    object OnNextClicked : RequisitesFirstStepEvent()
    object OnCloseClicked : RequisitesFirstStepEvent()
    object OnRetryClicked : RequisitesFirstStepEvent()
    object OnSaveClicked : RequisitesFirstStepEvent()
    data class OnInnChanged(val inn: String) : RequisitesFirstStepEvent()
    data class OnFieldLostFocus(val field: RequisitesFirstStepValidationField) : RequisitesFirstStepEvent()

    object OnSubmitClicked : RequisitesFirstStepEvent()

    data class OnLastNameChanged(val lastName: String) : RequisitesFirstStepEvent()
    data class OnFirstNameChanged(val firstName: String) : RequisitesFirstStepEvent()
    data class OnMiddleNameChanged(val middleName: String) : RequisitesFirstStepEvent()
}
