/*
 * Chooses which price widget the product detail screen shows, based on the view state, and passes
 * each widget the product id, the price data and the action handler.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.ProductPriceBlockOld
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.ProductPriceIndexBlock
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState

@Composable
internal fun ColumnScope.ProductPriceBlock(
    viewState: ProductDetailViewState,
    priceIndexEnabled: Boolean,
    onAction: (ProductDetailAction) -> Unit
) {
    // Without content nothing is drawn at all.
    val content = viewState.content ?: return
    val info = content.info
    val price = content.price
    // Order matters: the additional-prices flag wins even when a price index exists. Otherwise a
    // non-null priceIndex selects the index block, and only after both checks fail is the fallback
    // used. priceIndexEnabled controls editing or clicking in whichever block is chosen.
    when {
        viewState.isProductAdditionalPricesEnabled ->
            ProductAdditionalPriceBlock(offerId = info.productId, price = price, isEditable = priceIndexEnabled, onAction = onAction)
        price.priceIndex != null ->
            ProductPriceIndexBlock(offerId = info.productId, price = price, isClickable = priceIndexEnabled, onAction = onAction)

        else -> ProductPriceBlockOld(
            offerId = info.productId,
            productDetailPrice = price,
            isEditable = priceIndexEnabled,
            onAction = onAction
        )
    }
}
