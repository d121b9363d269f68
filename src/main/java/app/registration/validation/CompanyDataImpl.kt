/*
 * Immutable form values: shop name, product categories, an optional product amount and a promo
 * code, each defaulting to empty or null.
 */
package app.registration.validation

import app.model2.CategoryVO
import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO

data class CompanyDataImpl(
    val shopName: String = "",
    val productCategories: List<CategoryVO> = emptyList(),
    val productAmount: CommodityItemsVO? = null,
    val promoCode: String = "",
)
