package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2

import events.BarcodePdfDownloaded

/**
 * If execute throws, the view state, results and event below are all skipped.
 */
internal suspend fun BarcodePrintingViewModel.downloadPdf(count: Int) {
    getBarcodePdfUseCase.execute(productId, barcode, count, viewState.barcodeSize, viewState.printerType)
    // Results are replaced, so only one DownloadComplete is kept.
    setViewState(
        viewState.copy(
            state = BarcodePrintingStates.Content
        ).copy(
            sideEffects = mutableStateListOf(PrintResult.DownloadComplete())
        )
    )
    lb_2.P0(BarcodePdfDownloaded)
}
