/*
 * Renders a full-width row, 72 dp high, for one price entry: price and currency on the left, VAT
 * on the right. A tap sends ProductDetailAction.Select carrying offerId and the whole
 * ProductDetailPrice. The handler gets both without looking them up.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import price.ProductDetailPrice
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.uikit.theme.LocalOzonSemanticColors

@Composable
fun CellItem(
    modifier: Modifier,
    offerId: String,
    productDetailPrice: ProductDetailPrice,
    onAction: (ProductDetailAction) -> Unit
) {
    Row(
        modifier = modifier
            .height(72.dp)
            .fillMaxWidth()
            .background(LocalOzonSemanticColors.current.background)
            .clickable {
                onAction(
                    ProductDetailAction.Select(
                        offerId,
                        productDetailPrice
                    )
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // SpaceBetween pushes these two children to opposite ends of the row.
        PriceView(productDetailPrice.price, productDetailPrice.currency)
        renderVatView(productDetailPrice.vat)
    }
}
