package services

import app.money2.MoneyFactory
import app.product.draft.BarcodeVO
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO

/**
 * What the product's info is read with for editing: its barcodes, and the money factory that
 * gives the currency of its prices.
 */
class EditProductMapper(
    val barcodeMapper: BarcodeMapper,
    val moneyFactory: MoneyFactory,
) {
    /** The product's barcodes with their statuses. */
    class BarcodeMapper {
        fun map(product: ProductDetailResponse): List<BarcodeVO> =
            product.barcodes.map { BarcodeVO(it.barcode, BarcodeStatusVO.valueOf(it.status.name)) }
    }
}
