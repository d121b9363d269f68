/*
 * Keeps three product info block previews as JVM static fields on one object, so each is built
 * once and reused. All three share one layout: a top-aligned, start-aligned column with the
 * theme's secondary background in a rectangle, holding a single ProductInfoBlock. The previews
 * differ only in the clothing sample they pass: one with a barcode, one plain and one without a
 * barcode.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.productdetail.preview.ProductDetailPreviewData
import ru.renlero.seller.products.detail.productDetail.presentation.Url
import ru.renlero.uikit.theme.OzonTheme

// Preview content of the product info block, created once and shared.
object ComposableSingletonsProductInfoBlockKt {
    @JvmField val infoBlockPreview1: @Composable () -> Unit =
        @Composable {
            Column(
                modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Passes the Column scope as receiver and true as third argument. The callback
                // drops every Url, so nothing opens from the preview.
                ProductInfoBlock(
                    this,
                    ProductDetailPreviewData.clothingProductModelWithBarcode,
                    true,
                ) { _: Url -> }
            }
        }

    @JvmField val infoBlockPreview2: @Composable () -> Unit =
        @Composable {
            Column(
                modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Same call as above, but with the plain clothing sample.
                ProductInfoBlock(
                    this,
                    ProductDetailPreviewData.clothingProductModel,
                    true,
                ) { _: Url -> }
            }
        }

    @JvmField val infoBlockPreview3: @Composable () -> Unit =
        @Composable {
            Column(
                modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Uses the barcode-free sample, while the flag and the no-op callback stay
                // unchanged.
                ProductInfoBlock(
                    this,
                    ProductDetailPreviewData.clothingProductModelNoBarcode,
                    true,
                ) { _: Url -> }
            }
        }
}
