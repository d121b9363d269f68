/*
 * Defines the only two choices the dialog can send to its view model.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

sealed class UnsavedEditBarcodeDialogAction {
    object StayAndContinue : UnsavedEditBarcodeDialogAction()
    object ExitWithoutSave : UnsavedEditBarcodeDialogAction()
}
