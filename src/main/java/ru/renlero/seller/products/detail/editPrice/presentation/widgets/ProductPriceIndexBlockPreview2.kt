/*
 * Previews a clickable ProductPriceIndexBlock fed PricePreviews.samplePriceWithHints for offer
 * "1", with an onAction that ignores every action.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.productdetail.preview.PricePreviews

@Preview
@Composable
fun Price2Preview() {
    ProductPriceIndexBlock(
        offerId = "1",
        price = PricePreviews.samplePriceWithHints,
        isClickable = true,
        onAction = {}
    )
}
