/*
 * Previews a clickable ProductPriceIndexBlock fed PricePreviews.samplePriceRedIndex for offer "1",
 * with an onAction that ignores every action.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.productdetail.preview.PricePreviews

@Preview
@Composable
fun Price5Preview() {
    ProductPriceIndexBlock(
        offerId = "1",
        price = PricePreviews.samplePriceRedIndex,
        isClickable = true,
        onAction = {}
    )
}
