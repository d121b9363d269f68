/*
 * Holds barcodes split into accepted, failed and pending lists.
 */
package products.barcode.model

import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO

data class BarcodeListState(
    val acceptedBarcodes: List<BarcodeItemVO>,
    val failedBarcodes: List<BarcodeItemVO>,
    val pendingBarcodes: List<BarcodeItemVO>
) {
    /**
     * Overridden so the printed label is ProductBarcodeListVO rather than the class name.
     */
    override fun toString(): String =
        "ProductBarcodeListVO(acceptedBarcodes=$acceptedBarcodes, failedBarcodes=$failedBarcodes, pendingBarcodes=$pendingBarcodes)"
}
