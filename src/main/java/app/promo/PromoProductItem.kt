/*
 * One promo-listed product with its prices, stock counts and SKU list.
 */
package app.promo

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * The promo-side action stock, action discount, maximum discount price and autoAdd may be null;
 * the regular price, discount and stocks are required.
 */
data class PromoProductItem(
    val id: Long,
    val name: String,
    val thumbnail: String,
    val offerId: String,
    val price: MoneyVO,
    val currency: CurrencyVO,
    val actionPrice: MoneyVO,
    val actionDiscountPercent: String?,
    val discountPercent: String,
    val actionStock: Int?,
    val fbsStock: Int,
    val fboStock: Int,
    val maxDiscountPrice: MoneyVO?,
    val autoAdd: Boolean?,
    val skus: List<String>
)
