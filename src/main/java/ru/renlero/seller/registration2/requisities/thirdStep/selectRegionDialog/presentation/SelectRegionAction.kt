/*
 * Lists the inputs that the region dialog view model accepts: screen arguments, search text and
 * region taps, plus confirm, close and retry commands that carry no data and are singleton
 * objects.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import registration3.LocalityVO
import ru.renlero.seller.registration2.core.navigation.RequisitesSelectRegionDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class SelectRegionAction {
    /**
     * Should reach the view model before loading starts, so that the earlier region and the
     * isLegalArg flag are known.
     */
    data class OnArgumentsTaken(val args: ScreenArgs<RequisitesSelectRegionDialogScreen>) : SelectRegionAction()

    data class OnSearchEntered(val query: String) : SelectRegionAction()

    data class OnRegionClicked(val region: LocalityVO) : SelectRegionAction()

    object ConfirmAction : SelectRegionAction()

    object CloseAction : SelectRegionAction()

    object RetryAction : SelectRegionAction()
}
