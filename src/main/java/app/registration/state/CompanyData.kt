/*
 * Company step input: shop name, chosen product categories and an optional product amount, empty
 * by default.
 */
package app.registration.state

import registration3.CategoryVO
import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO

data class CompanyData(
    val shopName: String = "",
    val productCategories: List<CategoryVO> = emptyList(),
    val productAmount: CommodityItemsVO? = null
)
