/*
 * Holds the immutable state of the requisites first-step screen, which is replaced by copying, as
 * both error handlers do.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import registration3.RequisitesError
import requisites.ApplicationVO
import requisites.RequisitesFirstStepInfoContent
import requisites.RequisitesFirstStepValidation

import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

data class RequisitesFirstStepViewState(
    val isInitial: Boolean = true,
    val content: RequisitesFirstStepInfoContent = RequisitesFirstStepInfoContent(),
    val isLoading: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isError: Boolean = false,
    val isParandjaLoading: Boolean = false,
    val application: ApplicationVO? = null,
    val sideEffects: SnapshotStateList<RequisitesError> = mutableStateListOf(),
    val validation: RequisitesFirstStepValidation = RequisitesFirstStepValidation(),
) {
    /**
     * Declared in the body, so it is left out of equals and the copy arguments, but it is
     * recomputed from the organization type id on every construction, including each copy.
     */
    val organizationCategory: OrganizationCategory? = OrganizationCategory.fromCode(
        content.organizationType?.id
    )
}
