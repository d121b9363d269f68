/*
 * Turns the dialog's two button actions into navigation through the injected ScreenRouter. The
 * state stays at its initial value because no action updates it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class UnsavedEditBarcodeDialogViewModel(
    private val screenRouter: ScreenRouter,
) : FlowViewModel<UnsavedEditBarcodeDialogViewState, UnsavedEditBarcodeDialogAction>(
    UnsavedEditBarcodeDialogViewState(null)
) {
    /**
     * Fixed screen name required by the FlowViewModel base class.
     */
    override val screenName: String = "unsaved_edit_barcode_dialog"

    override fun onAction(action: UnsavedEditBarcodeDialogAction) {
        when (action) {
            // Only closes the dialog and sends no signal back.
            UnsavedEditBarcodeDialogAction.StayAndContinue -> {
                screenRouter.close()
            }

            UnsavedEditBarcodeDialogAction.ExitWithoutSave -> {
                // Unlike close, this goes back carrying the signal key, so any receiver must use
                // the same string.
                navigateBackWithSignal("open_unsaved_barcode_dialog")
            }
        }
    }

}
