/*
 * Draws a loading placeholder for a list of promo products. A single shimmer supplies one brush,
 * and each of count rows paints a square image block and three text bars with it, so every block
 * animates in step.
 */
package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.foundation.layout.Spacer

import f0.RoundedShapes

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer

import z7.UiHelpers

@Composable
fun PromoProductsShimmer(
    count: Int,
) {
    // The brush from the shimmer is handed to every row, so all placeholders pulse together. The
    // first lambda argument is ignored.
    Shimmer(
        content = { _, brush ->
            Column {
                // If count is 0 or less, the column stays empty. Rows stack with no gap between
                // them.
                for (i in 0 until count) {
                    PromoProductItemSkeleton(modifier = Modifier, brush = brush)
                }
            }
        },
    )
}

@Composable
fun PromoProductItemSkeleton(
    modifier: Modifier,
    brush: Brush,
) {
    Row(modifier = modifier) {
        Spacer(
            UiHelpers.background(AppUtils.clip(Modifier.size(108.dp), RoundedShapes.rounded(8f)), brush),
        )
        // The 16dp gap puts the left edge of the bars at 108 + 16 = 124dp from the start of the
        // row.
        HorizontalSpacer(16.dp)
        // Shared placeholder for the two full-width text lines
        val lineModifier = UiHelpers.background(AppUtils.clip(Modifier.width(222.dp).height(12.dp), RoundedShapes.rounded(4f)), brush)
        // The column is 12 × 5 = 60dp tall, so it ends well above the bottom of the 108dp image
        // block.
        Column {
            Spacer(lineModifier)
            VerticalSpacer(12.dp)
            Spacer(lineModifier)
            VerticalSpacer(12.dp)
            // The last bar is 108dp wide, under half of the 222dp lines, so it reads as a short
            // final line.
            Spacer(
                UiHelpers.background(AppUtils.clip(Modifier.width(108.dp).height(12.dp), RoundedShapes.rounded(4f)), brush),
            )
        }
    }
}
