/*
 * Holds everything the barcode printing screen renders. The defaults describe a fresh screen:
 * Content state, Small size, tape printer, empty count, no error and no pending side effects.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core.time.UiText

data class BarcodePrintingViewState(
    val state: BarcodePrintingStates = BarcodePrintingStates.Content,
    val barcodeSize: BarcodeSize = BarcodeSize.Small,
    val printerType: PrinterType = PrinterType.BarcodeTape,
    val barcodesCount: String = "",
    val barcodesCountError: UiText? = null,
    val sideEffects: SnapshotStateList<PrintResult> = SnapshotStateList(),
)
