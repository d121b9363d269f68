/*
 * Holds fixed ProductBarcodeViewState samples for UI previews. Two samples are content states with
 * filled accepted, failed and pending lists, and two are bare states that set only the screen
 * status. Each property is built once, when the object is first initialised, and every caller
 * shares it, including its sideEffects list.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import products.barcode.model.BarcodeListState
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeErrorVO
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO

/**
 * Internal, so visible only inside this module.
 */
internal object ProductBarcodePreviews {
    /**
     * Has three entries per status, all with the same barcode value, no error and scanner support
     * off. Each section therefore renders several identical rows, and only the status differs
     * between groups.
     */
    val sampleMixedStatuses =
        ProductBarcodeViewState(
            productBarcodeListVo = BarcodeListState(
                acceptedBarcodes = listOf(
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.ACCEPTED
                    ),
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.ACCEPTED
                    ),
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.ACCEPTED
                    ),
                ),
                failedBarcodes = listOf(
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.FAILED
                    ),
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.FAILED
                    ),
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.FAILED
                    ),
                ),
                pendingBarcodes = listOf(
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.PENDING
                    ),
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.PENDING
                    ),
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678",
                        status = BarcodeStatusVO.PENDING
                    ),
                )
            ),
        )

    /**
     * Puts a 50-character barcode in each status group, next to a 13-character accepted one that
     * has scanner support on. This covers text overflow and the scanner-enabled row together. The
     * only failed entry carries a BarcodeErrorVO with a message, so the error row has text to
     * show; every other entry here has none.
     */
    val sampleLongBarcodes =
        ProductBarcodeViewState(
            productBarcodeListVo = BarcodeListState(
                acceptedBarcodes = listOf(
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678901234567890123456789012345678901234567890",
                        status = BarcodeStatusVO.ACCEPTED
                    ),
                    BarcodeItemVO(
                        isScannerSupported = true,
                        barcodeError = null,
                        barcode = "1234567890123",
                        status = BarcodeStatusVO.ACCEPTED
                    )
                ),
                failedBarcodes = listOf(
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = BarcodeErrorVO(code = "", message = "message"),
                        barcode = "12345678901234567890123456789012345678901234567890",
                        status = BarcodeStatusVO.FAILED
                    )
                ),
                pendingBarcodes = listOf(
                    BarcodeItemVO(
                        isScannerSupported = false,
                        barcodeError = null,
                        barcode = "12345678901234567890123456789012345678901234567890",
                        status = BarcodeStatusVO.PENDING
                    )
                )
            ),
        )

    /**
     * Only the status is set. productBarcodeListVo stays null and sku and productId stay empty, so
     * the screen has to render without any list. The refresh indicator stays off, because it is
     * tied to REFRESH alone.
     */
    val loadingState =
        ProductBarcodeViewState(
            state = ProductBarcodeStates.LOADING,
        )

    /**
     * Same defaults as loadingState but with ERROR as the status, giving an error view with no
     * list.
     */
    val errorState =
        ProductBarcodeViewState(
            state = ProductBarcodeStates.ERROR,
        )
}
