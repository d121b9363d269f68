package productmodel

import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.list.productList.presentation.model.ProductModerationStatus
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * One row of the products list: what the list item shows and what its menu and swipe allow.
 * fboLeftovers and fbsLeftovers are the stock counts already formatted for display.
 */
data class ProductItemVO(
    val id: String,
    val title: String,
    val sku: String,
    val imageUrl: String,
    val moderationStatus: ProductModerationStatus,
    val priceColorIndex: PriceColorIndexVO,
    val price: MoneyVO,
    val fboLeftovers: String,
    val fbsLeftovers: String,
    val isArchived: Boolean,
    val hasDiscount: Boolean,
    val isFbsAvailable: Boolean,
    val isCopyingAvailable: Boolean,
    /** Stock lies on the marketplace's warehouses, so the product can't be archived. */
    val isFboAvailable: Boolean = false,
)

typealias ProductItem = ProductItemVO
