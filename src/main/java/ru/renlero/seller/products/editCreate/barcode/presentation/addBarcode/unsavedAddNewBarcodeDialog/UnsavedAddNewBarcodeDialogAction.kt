/*
 * The two choices the unsaved-barcode dialog can emit: stay and keep editing, or leave without
 * saving.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog

sealed class UnsavedAddNewBarcodeDialogAction {

    object StayAndContinue : UnsavedAddNewBarcodeDialogAction()

    object ExitWithoutSave : UnsavedAddNewBarcodeDialogAction()
}
