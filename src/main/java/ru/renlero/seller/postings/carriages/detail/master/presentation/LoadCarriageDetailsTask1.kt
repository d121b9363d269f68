/*
 * Downloads the barcode for the carriage held in view state on the IO dispatcher and stores it in
 * the state.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlinx.coroutines.Dispatchers
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

internal fun CarriageDetailViewModel.launchBarcodeLoading() {
    this.launchIoCoroutineWithContext(BarcodeExceptionHandler(screenName), Dispatchers.IO) {
        // The carriage detail is read when the coroutine runs, not when loading is launched.
        val barcode = downloadBarcodeUseCase.execute(viewState.carriageDetailVO)
        setViewState { it.copy(barcode = barcode) }
    }
}
