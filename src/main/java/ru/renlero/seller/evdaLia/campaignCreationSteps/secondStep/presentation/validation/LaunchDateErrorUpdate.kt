/*
 * Reducer that sets only the launch date error text; validation passes a message when PLAN has no
 * planned date, and null otherwise.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation

import app.core.time.UiText.ResourceText
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState

internal class LaunchDateErrorUpdate(private val launchDateError: ResourceText?) : (CreateAlnoNorSecondStepViewState) -> CreateAlnoNorSecondStepViewState {
    override fun invoke(state: CreateAlnoNorSecondStepViewState): CreateAlnoNorSecondStepViewState {
        // Null removes an earlier error once a date is picked or START_NOW is chosen.
        return state.copy(
            launchDateState = state.launchDateState.copy(
                errorText = launchDateError
            )
        )
    }
}
