/*
 * Holds one warehouse's state for a product: its type, status, leftover counts with their display
 * color, SKU, and optional hidden-reasons and commissions text.
 */
package app.productdetail.model

import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailLeftoversColor
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus

data class ProductDetailWarehouse(
        val type: WarehouseType,
        val status: WarehouseStatus,
        val leftovers: ProductDTO.Leftovers,
        val leftoversColor: ProductDetailLeftoversColor,
        val hiddenReasons: String?,
        val sku: String,
        val commissions: String?,
) {
    /**
     * Computed once when the object is built. It is true only for an FBO warehouse that is not
     * GONE and has a nonzero present count, so FBO with present 0 gives false.
     */
    val fboWithStock =
        type == WarehouseType.FBO && status != WarehouseStatus.GONE && leftovers.present != 0
}
