/*
 * Dialog display data: an optional title plus content lines, empty by default.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

data class UnsavedEditBarcodeDialogViewState(
    val title: String? = null,
    val content: List<String> = emptyList(),
)
