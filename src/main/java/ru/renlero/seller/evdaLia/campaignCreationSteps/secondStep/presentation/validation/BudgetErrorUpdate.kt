/*
 * State reducer that replaces only the daily budget error text and copies every other field
 * unchanged; validation applies it through updateState after comparing the amount with the limits.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation

import app.core.time.UiText.ArgumentsText
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState

internal class BudgetErrorUpdate(private val budgetError: ArgumentsText?) : (CreateAlnoNorSecondStepViewState) -> CreateAlnoNorSecondStepViewState {
    override fun invoke(state: CreateAlnoNorSecondStepViewState): CreateAlnoNorSecondStepViewState {
        // A null error clears any earlier budget message.
        return state.copy(
            dailyBudgetState = state.dailyBudgetState.copy(
                errorText = budgetError
            )
        )
    }
}
