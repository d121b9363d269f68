/*
 * Draws a solid placeholder block painted with a caller-supplied brush for loading states. A
 * preview renders one 8 dp bar through Shimmer's brush.
 */
package ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun SquareItemSkeleton(
    modifier: Modifier = Modifier,
    brush: Brush,
    height: Dp,
    width: Dp? = null,
    cornerRadius: Dp? = null
) {
    // The order matters: height is fixed first, then the shape is clipped, then the brush is
    // painted, so the fill respects the rounded corners. A null cornerRadius becomes 0 dp, which
    // gives square corners.
    val shaped = modifier
        .height(height)
        .clip(RoundedCornerShape(cornerRadius ?: 0.dp))
        .background(brush)

    // Without an explicit width the skeleton stretches across the available width
    Box(modifier = width?.let { shaped.width(it) } ?: shaped.fillMaxWidth())
}

@Composable
@Preview
private fun ProductLoadingItemShimmerPreview() = OzonTheme {
    // Shimmer hands its brush to the content lambda, and the first lambda argument is ignored
    // here. Omitting width makes the bar span the full width.
    Shimmer { _, brush ->
        SquareItemSkeleton(
            brush = brush,
            height = 8.dp,
        )
    }
}
