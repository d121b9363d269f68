/*
 * Lists the user and lifecycle events the barcode list screen sends to its view model, whose
 * handleAction branches on each of them.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import products.barcode.model.BarcodeListState
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO

sealed class BarcodeAction {
    object BarcodesInfoClick : BarcodeAction()
    object BackClick : BarcodeAction()
    object RetryClick : BarcodeAction()
    object PullToRefresh : BarcodeAction()
    /**
     * Says which list the user chose to edit; the handler acts only on FAILED and PENDING and
     * ignores every other status.
     */
    data class BarcodeListEditClick(val barcodeListType: BarcodeStatusVO) : BarcodeAction()
    data class OnEditBarcodesDone(val barcodes: BarcodeListState) : BarcodeAction()
    object AddBarcodeClick : BarcodeAction()
    data class BarcodeClick(val barcodeItemVo: BarcodeItemVO) : BarcodeAction()

    object ScreenResumed : BarcodeAction()
}
