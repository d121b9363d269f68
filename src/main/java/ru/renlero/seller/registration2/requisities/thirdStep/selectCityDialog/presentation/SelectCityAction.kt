/*
 * Events the city dialog's view model handles; OnArgumentsTaken carries the screen arguments that
 * may prefill the query and decide whether the city is required in the returned result.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import ru.renlero.seller.registration2.core.navigation.RequisitesSelectCityDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class SelectCityAction {
    object OnRetryClicked : SelectCityAction()
    data class OnCityEntered(val city: String) : SelectCityAction()
    object OnBackClicked : SelectCityAction()
    data class OnArgumentsTaken(val args: ScreenArgs<RequisitesSelectCityDialogScreen>) : SelectCityAction()
    object OnConfirmClicked : SelectCityAction()
}
