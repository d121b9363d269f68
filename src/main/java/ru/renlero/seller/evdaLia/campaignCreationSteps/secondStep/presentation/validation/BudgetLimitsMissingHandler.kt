/*
 * Reducer for validation when budget limits were never loaded: it logs a message to Analytics,
 * then returns whatever withError builds from an IllegalStateException.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation

import analytics.Analytics
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState

/**
 * Holds no state, so the one object serves every call.
 */
internal object BudgetLimitsMissingHandler : (CreateAlnoNorSecondStepViewState) -> CreateAlnoNorSecondStepViewState {
    override fun invoke(state: CreateAlnoNorSecondStepViewState): CreateAlnoNorSecondStepViewState {
        Analytics.instance.logMessage("Лимиты бюджета не загружены", null)
        return state.withError(IllegalStateException("Лимиты бюджета не загружены"))
    }
}
