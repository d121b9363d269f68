/*
 * Sealed set of user and screen events for the fourth requisites step. Events that carry a payload
 * are data classes and the rest are singletons, so a when expression over this type must cover
 * every subclass.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import androidx.compose.ui.text.AnnotatedString
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation.RequisitesFourthStepValidationField

sealed class RequisitesFourthStepAction {
    data class OnAccountChanged(val account: String) : RequisitesFourthStepAction()
    data class OnBikChanged(val bik: String) : RequisitesFourthStepAction()
    data class OnLinkClicked(val link: String) : RequisitesFourthStepAction()
    data class OnAgreementTextCreated(val text: AnnotatedString) : RequisitesFourthStepAction()
    /**
     * Names the validated field whose focus was lost.
     */
    data class OnFieldLostFocus(val field: RequisitesFourthStepValidationField) : RequisitesFourthStepAction()
    object OnSaveClicked : RequisitesFourthStepAction()
    object OnScreenOpened : RequisitesFourthStepAction()
    object OnRetryClicked : RequisitesFourthStepAction()
    object OnOpenAgreementClicked : RequisitesFourthStepAction()
    object OnNextClicked : RequisitesFourthStepAction()
    object OnBackClicked : RequisitesFourthStepAction()
}
