package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.productdetail.preview.PricePreviews

@Preview
@Composable
private fun PriceState1Preview() {
    // isClickable = true shows the clickable variant. The empty onAction ignores every action, so
    // nothing changes.
    ProductPriceIndexBlock(
        offerId = "1",
        price = PricePreviews.samplePriceBasic,
        isClickable = true,
        onAction = {}
    )
}
