/*
 * Closed set of events from the second campaign-creation form. Two carry entered data (the amount
 * and the launch option); the rest are click events with no payload, each declared as a single
 * object.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation

import androidx.compose.ui.text.input.TextFieldValue
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model.LaunchOption

/**
 * События формы второго шага создания кампании
 */
sealed class SecondStepAction {
    /**
     * Carries the whole TextFieldValue, so the cursor and selection travel with the text.
     */
    data class OnAmountEntered(val amount: TextFieldValue) : SecondStepAction()
    data class OnLaunchDateOptionSelected(val launchOption: LaunchOption) : SecondStepAction()
    object OnNextClicked : SecondStepAction()
    object OnBackClicked : SecondStepAction()
    object OnCloseClicked : SecondStepAction()
    object OnSaveClicked : SecondStepAction()
    object OnRetryClicked : SecondStepAction()
    object OnCancelClicked : SecondStepAction()
}
