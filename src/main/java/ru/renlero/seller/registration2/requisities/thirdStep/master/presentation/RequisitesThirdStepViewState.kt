package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.requisites.RequisitesThirdStepInfo
import registration3.RequisitesError
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidationErrors

data class RequisitesThirdStepViewState(
    val isInitial: Boolean = true,
    val isParandjaLoading: Boolean = false,
    val validation: RequisitesThirdStepValidationErrors = RequisitesThirdStepValidationErrors(),
    val initialContent: RequisitesThirdStepInfo = RequisitesThirdStepInfo(),
    val content: RequisitesThirdStepInfo = RequisitesThirdStepInfo(),
    val sideEffects: SnapshotStateList<RequisitesError> = SnapshotStateList()
) {

    /**
     * This writes content.city only; initialContent stays unchanged.
     */
    fun withInitialCity(city: String): RequisitesThirdStepViewState =
        copy(
            content = content.copy(
                city = city
            )
        )

    /**
     * This writes content.factCity, not content.city.
     */
    fun withCity(city: String): RequisitesThirdStepViewState =
        copy(
            content = content.copy(
                factCity = city
            )
        )
}
