/*
 * Groups a required price with optional marketing amounts.
 */
package product.price.edit

import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * VAT is text here rather than a Long, and vat, priceIndex and actions default to null.
 */
data class MarketingPriceVO(
    val price: MoneyVO,
    val marketingSellerPrice: MoneyVO?,
    val marketingPrice: MoneyVO?,
    val vat: String? = null,
    val priceIndex: ProductPriceIndexVO? = null,
    val actions: List<ActionsVO>? = null,
)
