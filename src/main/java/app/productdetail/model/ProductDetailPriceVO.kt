/*
 * Groups the price data shown on product detail: the current price with its hint, optional
 * pre-sale and marketing prices, VAT text and price index.
 */
package app.productdetail.model

import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class ProductDetailPriceVO(
        val price: MoneyVO,
        val priceHint: String,
        val priceBeforeSale: MoneyVO?,
        val oldPriceHint: String,
        val vat: String?,
        val priceIndex: ProductPriceIndexVO?,
        val marketingSellerPrice: MoneyVO?,
        val marketingPrice: MoneyVO?,
)
