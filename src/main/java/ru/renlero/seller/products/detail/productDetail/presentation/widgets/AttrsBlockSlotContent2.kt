/*
 * Same layout as AttrsBlockSlotContent1, but with the clothing model that has a barcode, so the
 * two differ only in that model.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme
import app.productdetail.preview.ProductDetailPreviewData

@Composable
fun AttrsBlockSlotContent2() {
        Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            // categoryTree stays true, and the empty lambda ignores every action.
            ProductAttrsBlock(
                model = ProductDetailPreviewData.clothingProductModelWithBarcode,
                categoryTree = true,
                actionListener = {},
            )
        }
}
