/*
 * Lists the user actions that the barcode editing screen sends to its view model. Data classes
 * carry a row id, a scanned or typed barcode, the screen arguments or a row to delete. Objects
 * without parameters stand for plain clicks and dismissals.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import app.ui.editbarcode.EditBarcodeItemVO

sealed class EditBarcodesEvent {

    data class OnArgsTaken(val args: EditBarcodesArgs) : EditBarcodesEvent()

    data class OpenScanner(val id: Long) : EditBarcodesEvent()

    data class OnBarcodeScanDone(val barcode: String) : EditBarcodesEvent()

    data class OnEditBarcode(val id: Long, val addedBarcode: String) : EditBarcodesEvent()

    data class OnDeletingBarcode(val deletedBarcode: EditBarcodeItemVO) : EditBarcodesEvent()

    object OnBackClick : EditBarcodesEvent()

    object OnConfirmClick : EditBarcodesEvent()

    object OnAddBarcodeClick : EditBarcodesEvent()

    object OnPopupDismiss : EditBarcodesEvent()

    object OnCloseScanner : EditBarcodesEvent()

    object InfoClick : EditBarcodesEvent()
}
