/*
 * Holds the whole screen state of the third requisites step; all fields are vals, so updates build
 * a new copy, and the two helpers each rewrite one city inside content.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.requisites.RequisitesThirdStepInfo
import registration3.RequisitesError
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidation

/**
 * Each constructor call creates a fresh default side-effect list, but copy passes the existing
 * SnapshotStateList on, so copies share it unless a new list is given.
 */
data class RequisitesThirdStepViewState(
    val isInitial: Boolean = true,
    val isParandjaLoading: Boolean = false,
    val validation: RequisitesThirdStepValidation = RequisitesThirdStepValidation(),
    val initialContent: RequisitesThirdStepInfo = RequisitesThirdStepInfo(),
    val content: RequisitesThirdStepInfo = RequisitesThirdStepInfo(),
    val sideEffects: SnapshotStateList<RequisitesError> = SnapshotStateList()
) {

    /**
     * This writes content.legalCity only; initialContent stays unchanged.
     */
    fun withInitialCity(city: String): RequisitesThirdStepViewState =
        copy(
            content = content.copy(
                legalCity = city
            )
        )

    /**
     * This writes content.factCity, not content.legalCity.
     */
    fun withCity(city: String): RequisitesThirdStepViewState =
        copy(
            content = content.copy(
                factCity = city
            )
        )
}
