/*
 * Previews ProductPriceBlock in its editable state, using the FBS price model of the shared sample
 * clothing product.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.productdetail.preview.ProductDetailPreviewData

@Preview
@Composable
private fun ProductPriceBlockPreview() {
    // The !! throws if that sample product has no fbs value, which breaks the preview.
    ProductPriceBlock(
        modifier = Modifier,
        priceGuideNodeId = "1",
        model = ProductDetailPreviewData.clothingProductModel
            .fbs!!
            .priceWithCommissionToReceive,
        editable = true,
        onAction = {}
    )
}
