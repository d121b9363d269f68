package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.productdetail.preview.PricePreviews

@Preview
@Composable
private fun PriceState1Preview() {
    // editable = true shows the editable variant. The empty onAction ignores every action, so
    // nothing changes.
    ProductPriceIndexBlock(
        priceGuideNodeId = "1",
        model = PricePreviews.samplePriceBasic,
        editable = true,
        onAction = {}
    )
}
