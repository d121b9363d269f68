/*
 * Holds the immutable state of the daily-budget screen, which the view model replaces through
 * copy. The state starts in SHIMMER_LOADING with no campaign.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation

import dalreDex.DailyBudgetState
import app.campaigns.info.AlnoNorInfoVO
import ru.renlero.seller_app.core.utils.NetworkException
import app.snackbar.AlnoNorSnackbar

data class EditDailyBudgetViewState(
    val campaignInfo: AlnoNorInfoVO? = null,
    val dailyBudget: DailyBudgetState = DailyBudgetState(),
    val screenState: ScreenState = ScreenState.SHIMMER_LOADING,
    val snackbar: AlnoNorSnackbar? = null,
) {
    enum class ScreenState {
        LOADING, SHIMMER_LOADING, CONTENT, CONNECTION_ERROR, GENERAL_ERROR,
    }

    /**
     * NetworkException maps to CONNECTION_ERROR and any other error to GENERAL_ERROR; all other
     * fields stay unchanged.
     */
    fun toErrorState(error: Throwable) =
        if (error is NetworkException) {
            copy(screenState = ScreenState.CONNECTION_ERROR)
        } else {
            copy(screenState = ScreenState.GENERAL_ERROR)
        }
}
