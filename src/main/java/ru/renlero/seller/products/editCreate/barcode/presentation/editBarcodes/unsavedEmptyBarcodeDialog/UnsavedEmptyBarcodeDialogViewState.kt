/*
 * Holds the dialog's view state; by default title is null and content is empty.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

data class UnsavedEmptyBarcodeDialogViewState(
    val title: String? = null,
    val content: List<String> = emptyList(),
)
