/*
 * Shows ProductDetailHeader with the full preview product details and a short category path, on
 * the theme's secondary background, with a listener that does nothing.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme
import app.productdetail.preview.ProductDetailPreviewData

@Composable
fun HeaderContent1() {
        Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            // The category path is one literal string of three levels separated by " / ".
            ProductDetailHeader(
                fullProductDetails = ProductDetailPreviewData.fullProductDetails,
                categoryTreeName = "Одежда / Футболки / С логотипом",
                actionListener = {},
            )
        }
}
