package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import events.BarcodePdfDownloaded

/**
 * Fetches the barcode PDF for count copies with the current size and printer type, then shows
 * Content.
 */
internal suspend fun BarcodePrintingViewModel.downloadPdf(count: Int) {
    getBarcodePdfUseCase.execute(productId, barcode, count, viewState.barcodeSize, viewState.printerType)
    // Reached only if execute returns without throwing; sideEffects is replaced with a new list,
    // which drops any earlier entries.
    setViewState(
        viewState.copy(
            state = BarcodePrintingStates.Content
        ).copy(
            sideEffects = mutableStateListOf(PrintResult.DownloadComplete())
        )
    )
    AppUtils.P0(BarcodePdfDownloaded)
}
