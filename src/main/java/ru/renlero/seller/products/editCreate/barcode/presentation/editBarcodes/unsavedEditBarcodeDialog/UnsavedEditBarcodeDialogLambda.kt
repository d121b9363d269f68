/*
 * Wraps UnsavedEditBarcodeDialogScreen as a composable value and passes it an empty callback.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

import androidx.compose.runtime.Composable

val unsavedEditBarcodeDialogLambda: @Composable () -> Unit = {
    UnsavedEditBarcodeDialogScreen {}
}
