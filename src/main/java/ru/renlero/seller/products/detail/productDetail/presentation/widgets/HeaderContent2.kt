/*
 * Shows ProductDetailHeader with price details that include a new price and a long category name,
 * with a no-op listener.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme
import app.productdetail.preview.ProductDetailPreviewData

@Composable
fun HeaderContent2() {
        Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            // The name joins three identical long segments into one string with two " / "
            // separators, much longer than HeaderContent1's path.
            ProductDetailHeader(
                fullProductDetails = ProductDetailPreviewData.priceWithNewPrice,
                categoryTreeName = "Категория длинная предлинная / " +
                    "Категория длинная предлинная / " +
                    "Категория длинная предлинная",
                actionListener = {},
            )
        }
}
