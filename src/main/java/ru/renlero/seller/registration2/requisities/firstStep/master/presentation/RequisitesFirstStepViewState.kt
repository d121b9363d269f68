package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import registration3.RequisitesError
import requisites.Application2
import requisites.FirstStepInfoContent
import requisites.FirstStepValidation

import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

data class RequisitesFirstStepViewState(
    val isInitial: Boolean = true,
    val content: FirstStepInfoContent = FirstStepInfoContent(),
    val isLoading: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isError: Boolean = false,
    val isParandjaLoading: Boolean = false,
    val application: Application2? = null,
    val sideEffects: SnapshotStateList<RequisitesError> = mutableStateListOf(),
    val validation: FirstStepValidation = FirstStepValidation(),
) {
    /**
     * Because this is declared in the body, it is left out of equals, hashCode and copy's
     * parameters. It is recomputed from content on each construction, and a missing
     * organizationType passes null.
     */
    val organizationCategory: OrganizationCategory = OrganizationCategory.fromCode(
        content.organizationType?.id
    )
}
