/*
 * Default state for the dialog's view model: no title and an empty content list.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog

data class UnsavedAddNewBarcodeDialogViewState(
    val title: String? = null,
    val content: List<String> = emptyList()
)
