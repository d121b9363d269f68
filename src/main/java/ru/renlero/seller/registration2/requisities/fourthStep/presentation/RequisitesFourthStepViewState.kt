/*
 * Immutable state of the fourth requisites step: the edited form and its initial copy, banner
 * inputs, validation results, agreement text and a list of pending errors. Changes are made
 * through copy-based helpers, and the banner flag is derived from the category and form each time
 * an instance is built.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.mutableStateListOf
import requisites.RequisitesFourthStepForm
import registration3.RequisitesError
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation.RequisitesFourthStepValidation
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

data class RequisitesFourthStepViewState(
    val isInitial: Boolean = true,
    val content: RequisitesFourthStepForm = RequisitesFourthStepForm(),
    val initialContent: RequisitesFourthStepForm = RequisitesFourthStepForm(),
    val isShowGetMoneyOzonBankBanner: Boolean? = null,
    val organizationCategory: OrganizationCategory? = null,
    val sideEffects: SnapshotStateList<RequisitesError> = SnapshotStateList(),
    val agreementText: AnnotatedString? = null,
    val validations: RequisitesFourthStepValidation = RequisitesFourthStepValidation(null, null, null)
) {
    /**
     * Computed once per instance in an initializer rather than a getter, and left out of equals;
     * copy rebuilds it. Example: a null or ENTITY category gives false whatever the form says.
     */
    val isBannerVisible: Boolean = organizationCategory != null &&
        organizationCategory != OrganizationCategory.ENTITY &&
        content.moneyOzonBank

    fun withContent(content: RequisitesFourthStepForm): RequisitesFourthStepViewState {
        return copy(content = content)
    }

    // Posts the matching error side effect; after a save attempt the form's money flag is flipped.
    fun withSubmitResult(isNetworkError: Boolean, isSaveData: Boolean): RequisitesFourthStepViewState {
        // The money flag is inverted against the current content, so two save results in a row restore
        // it.
        return copy(
            content = if (isSaveData) content.copy(moneyOzonBank = !content.moneyOzonBank) else content,
            sideEffects = mutableStateListOf(
                if (isNetworkError) RequisitesError.InternetError else RequisitesError.UpdateError
            )
        )
    }
}
