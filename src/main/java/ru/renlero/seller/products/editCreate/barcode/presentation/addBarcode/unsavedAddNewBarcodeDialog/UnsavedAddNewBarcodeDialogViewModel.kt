/*
 * Turns the dialog's two actions into navigation. ExitWithoutSave goes back through
 * navigateBackWithSignal with the key "open_unsaved_barcode_dialog". StayAndContinue only calls
 * close on the screen router. The view model keeps no state beyond its default view state.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class UnsavedAddNewBarcodeDialogViewModel(
    private val screenRouter: ScreenRouter
) : FlowViewModel<UnsavedAddNewBarcodeDialogViewState, UnsavedAddNewBarcodeDialogAction>(UnsavedAddNewBarcodeDialogViewState()) {
    override val screenName: String = "unsaved_add_new_barcode_dialog"

    override fun handleAction(action: UnsavedAddNewBarcodeDialogAction) {
        when (action) {
            UnsavedAddNewBarcodeDialogAction.ExitWithoutSave -> navigateBackWithSignal("open_unsaved_barcode_dialog")
            UnsavedAddNewBarcodeDialogAction.StayAndContinue -> screenRouter.close()
        }
    }
}
