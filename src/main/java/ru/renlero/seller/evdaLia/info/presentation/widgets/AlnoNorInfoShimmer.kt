/*
 * Draws a loading placeholder for the campaign info screen. AlnoNorInfoShimmer takes a brush from
 * the shared Shimmer widget and passes it to AlnoNorInfoSkeleton, which lays out nine fixed rows
 * through SkeletonRow. Each row paints two rounded bars with that brush, one at the start and one
 * pushed to the end. The preview renders the same skeleton inside the app theme.
 */
package ru.renlero.seller.evdaLia.info.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AlnoNorInfoShimmer() {
    // The lambda's first argument is ignored, and only the brush is passed down, so every bar
    // shares the same fill.
    Shimmer(height = 100.dp) { _, brush ->
        AlnoNorInfoSkeleton(brush = brush)
    }
}

@Composable
fun SkeletonRow(
    lineWidthDp: Float,
    heightDp: Float,
    leadingWidthDp: Float,
    trailingWidthDp: Float,
    brush: Brush
) {
    // Each row is a fixed 44dp tall whatever the bar height, and the bars are centred vertically
    // in it, so a 20dp bar leaves 12dp above and below.
    val totalHeight = 44.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(totalHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In the first skeleton row this leading bar is 74dp wide and 20dp tall, clipped to 6dp
        // corners before the brush fills it.
        Box(
            modifier = Modifier
                .width(lineWidthDp.dp)
                .height(heightDp.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(brush)
        )
        // Pushes the second placeholder to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .width(leadingWidthDp.dp)
                .height(trailingWidthDp.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(brush)
        )
    }
}

@Composable
fun AlnoNorInfoSkeleton(brush: Brush) {
    // All nine leading bars use this shared height, and several rows also use it for the trailing
    // bar's height.
    val h = 20f

    SkeletonRow(lineWidthDp = 74f, heightDp = h, leadingWidthDp = 51f, trailingWidthDp = 31f, brush = brush)
    SkeletonRow(lineWidthDp = 50f, heightDp = h, leadingWidthDp = 72f, trailingWidthDp = 24f, brush = brush)
    SkeletonRow(lineWidthDp = 113f, heightDp = h, leadingWidthDp = 72f, trailingWidthDp = h, brush = brush)
    SkeletonRow(lineWidthDp = 90f, heightDp = h, leadingWidthDp = 72f, trailingWidthDp = h, brush = brush)
    SkeletonRow(lineWidthDp = 82f, heightDp = h, leadingWidthDp = 72f, trailingWidthDp = 24f, brush = brush)
    SkeletonRow(lineWidthDp = 74f, heightDp = h, leadingWidthDp = 72f, trailingWidthDp = h, brush = brush)
    SkeletonRow(lineWidthDp = 188f, heightDp = h, leadingWidthDp = 44f, trailingWidthDp = h, brush = brush)
    SkeletonRow(lineWidthDp = 74f, heightDp = h, leadingWidthDp = 92f, trailingWidthDp = h, brush = brush)
    SkeletonRow(lineWidthDp = 58f, heightDp = h, leadingWidthDp = 37f, trailingWidthDp = 24f, brush = brush)
}

/**
 * The preview wraps the skeleton in the theme and, unlike the runtime composable, passes no height
 * to Shimmer.
 */
@Preview
@Composable
private fun AlnoNorInfoShimmerPreview() {
    OzonTheme {
        Shimmer { _, brush ->
            AlnoNorInfoSkeleton(brush = brush)
        }
    }
}
