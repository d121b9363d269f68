/*
 * Keeps three product detail header previews as JVM static fields on one object, so each lambda is
 * built once and reused. The first two wrap blocks held by other singleton instances through the
 * Compose runtime. The third draws the header itself inside a column.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.productdetail.preview.ProductDetailPreviewData
import ru.renlero.seller.products.detail.productDetail.presentation.Url
import ru.renlero.uikit.theme.OzonTheme

// Preview content of the product detail header, created once and shared.
object ComposableSingletonsProductDetailHeaderKt {
    /**
     * Wraps the shared block with a fixed key and tracked set to false, and hands out this same
     * lambda object on every read.
     */
    @JvmField val headerPreview1: ComposableLambda =
        composableLambdaInstance(
            key = 1249686849,
            tracked = false,
            block = ComposableSingletonsProductDetailHeaderKt1.instance,
        )

    @JvmField val headerPreview2: ComposableLambda =
        composableLambdaInstance(
            key = 1763641853,
            tracked = false,
            block = ComposableSingletonsProductDetailHeaderKt2.instance,
        )

    @JvmField val headerPreview3: @Composable () -> Unit =
        @Composable {
            // The column paints the theme's secondary background in a rectangle and stacks its
            // content from the top-start corner.
            Column(
                modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Passes the Column scope as receiver, the blank-status sample and an empty third
                // argument. The Url callback ignores every Url, so nothing opens from the preview.
                ProductDetailHeader(
                    this,
                    ProductDetailPreviewData.productDetailsBlankStatus,
                    "",
                ) { _: Url -> }
            }
        }
}
