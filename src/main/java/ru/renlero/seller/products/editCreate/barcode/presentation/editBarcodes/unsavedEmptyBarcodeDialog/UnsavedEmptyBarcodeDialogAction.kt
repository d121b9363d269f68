/*
 * Actions the unsaved-empty-barcode dialog sends to its view model: the navigation arguments once
 * they are taken, and the confirm and dismiss button presses.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.screens.UnsavedEmptyBarcodeScreen as UnsavedEmptyBarcodeDialogScreen

sealed class UnsavedEmptyBarcodeDialogAction {
    data class OnArgumentsTaken(val arguments: ScreenArgs<UnsavedEmptyBarcodeDialogScreen>) :
        UnsavedEmptyBarcodeDialogAction()

    object OnConfirm : UnsavedEmptyBarcodeDialogAction()
    object OnDismiss : UnsavedEmptyBarcodeDialogAction()
}
