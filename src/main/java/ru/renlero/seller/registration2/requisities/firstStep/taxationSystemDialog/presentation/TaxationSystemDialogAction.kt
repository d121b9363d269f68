/*
 * Actions the taxation system dialog sends to its view model: arguments arrive once, item clicks
 * only change the selection in state, and confirming either stores the choice or closes the
 * dialog.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation

import ru.renlero.seller.registration2.core.navigation.TaxationSystemDialogScreen
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class TaxationSystemDialogAction {
    data class OnArgumentsTaken(val args: ScreenArgs<TaxationSystemDialogScreen>) : TaxationSystemDialogAction()
    data class OnTaxationSystemItemClicked(val taxationSystem: TaxationSystem) : TaxationSystemDialogAction()
    object OnConfirmClicked : TaxationSystemDialogAction()
}
