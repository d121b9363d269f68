package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.productdetail.preview.PricePreviews

@Preview
@Composable
fun Price2Preview() {
    // Shows samplePriceWithHints as editable. The empty handler drops every action.
    ProductPriceIndexBlock(
        priceGuideNodeId = "1",
        model = PricePreviews.samplePriceWithHints,
        editable = true,
        onAction = {}
    )
}
