/*
 * Holds the immutable state of the info screen: its display phase, the loaded info, a name and an
 * optional snackbar. Derived flags are computed when each instance is built, and the with-helpers
 * return changed copies, so every change produces a new state with fresh flags.
 */
package ru.renlero.seller.evdaLia.info.presentation

import app.campaigns.info.AlnoNorInfoVO
import app.snackbar.AlnoNorSnackbar
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO

data class AlnoNorInfoViewState(
    val screenState: ScreenState = ScreenState.LOADING_SHIMMER,
    val info: AlnoNorInfoVO? = null,
    val name: String = "",
    val snackbar: AlnoNorSnackbar? = null
) {

    /**
     * True in both loading phases. For example, CONTENT_LOADING_OVERLAY gives true and CONTENT
     * gives false.
     */
    val isLoading = screenState in listOf(
        ScreenState.LOADING_SHIMMER,
        ScreenState.CONTENT_LOADING_OVERLAY
    )

    /**
     * Editing is refused until info has loaded, while the campaign is suspended, or once it is
     * FINISHED or ARCHIVED. An ACTIVE campaign that is not suspended gives true.
     */
    val canBeEdited = when {
        info == null -> false
        // The null check above lets info be smart-cast in this branch and the next.
        info.isSuspended -> false
        info.status in listOf(CampaignStatusVO.FINISHED, CampaignStatusVO.ARCHIVED) -> false
        else -> true
    }

    fun withSnackbar(snackbar: AlnoNorSnackbar?) = copy(snackbar = snackbar)

    fun withScreenState(screenState: ScreenState) = copy(screenState = screenState)

    enum class ScreenState {
        LOADING_SHIMMER,
        GENERAL_ERROR,
        ERROR_NO_CONNECTION,
        CONTENT,
        CONTENT_LOADING_OVERLAY
    }
}
