/*
 * Holds the second step's screen status together with the budget and launch date sub-states, and
 * starts in `LOADING` with default sub-states.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation

import dalreDex.DailyBudgetState
import dalreDex.LaunchDateState
import ru.renlero.seller_app.core.utils.NetworkException

data class CreateAlnoNorSecondStepViewState(
    val screenState: ScreenState = ScreenState.LOADING,
    val dailyBudgetState: DailyBudgetState = DailyBudgetState(),
    val launchDateState: LaunchDateState = LaunchDateState(),
) {

    enum class ScreenState {
        LOADING,
        CONTENT,
        CONNECTION_ERROR,
        GENERAL_ERROR,
    }

    /**
     * Only `NetworkException` maps to `CONNECTION_ERROR`, and every other throwable maps to
     * `GENERAL_ERROR`. The budget and date fields are kept unchanged.
     */
    fun withError(
        e: Throwable
    ): CreateAlnoNorSecondStepViewState {
        return if (e is NetworkException) {
            this.copy(
                screenState = ScreenState.CONNECTION_ERROR
            )
        } else {
            this.copy(
                screenState = ScreenState.GENERAL_ERROR
            )
        }
    }
}
