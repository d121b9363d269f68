/*
 * Shows ProductAttrsBlock with fixed preview data: a clothing model without a barcode,
 * categoryTree set to true, and an action listener that drops every action.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme
import app.productdetail.preview.ProductDetailPreviewData

@Composable
fun AttrsBlockSlotContent1() {
        // The Column only paints the secondary background behind the block.
        Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            ProductAttrsBlock(
                model = ProductDetailPreviewData.clothingProductModelNoBarcode,
                categoryTree = true,
                actionListener = {},
            )
        }
}
