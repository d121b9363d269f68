package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

private fun CarriageDetailViewModel.launchBarcodeLoading() {
    // Failures in the download go to BarcodeExceptionHandler and are not rethrown to the caller.
    this.launchIoCoroutineWithContext(BarcodeExceptionHandler(postingActsDetailTag), ioDispatcher()) {
        val barcode = downloadBarcodeUseCase.execute(viewState.carriageDetailVO)
        // State is read again after the suspending download, so only the barcode field is
        // replaced.
        setViewState(CarriageDetailViewModel.stateOf(this@launchBarcodeLoading).copy(barcode = barcode))
    }
}
