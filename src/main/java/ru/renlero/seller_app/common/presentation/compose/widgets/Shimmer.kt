/*
 * Draws a shimmer loading placeholder: a light band that sweeps left to right, over and over,
 * across the rows the caller draws. Shimmer measures the available width, animates the band's
 * position, turns it into a gradient brush, and passes that brush and a padding modifier to the
 * caller's content lambda. The preview shows one padded 16dp bar filled with the brush.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/**
 * The width is the band's size plus one padding; duration and delay are in milliseconds for each
 * sweep.
 */
@Composable
fun Shimmer(
    width: Dp,
    duration: Int = 1300,
    delay: Int = 300,
    padding: Dp = 16.dp,
    content: @Composable (Modifier, Brush) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // BoxWithConstraints supplies maxWidth, the full row width minus the padding on both
        // sides, in pixels.
        val maxLineWidth = with(LocalDensity.current) { (maxWidth - padding * 2).toPx() }
        val shimmerSkinWidth = with(LocalDensity.current) { (width - padding).toPx() }
        // The gradient travels across the whole line plus its own width
        val offset = maxLineWidth + shimmerSkinWidth

        val shimmerProperties = rememberInfiniteTransition()
        // Animates linearly from 0 to offset, then jumps back to 0 and repeats; each cycle
        // includes the delay. For example, a 360dp row, 16dp padding, width 100dp and density 1
        // give 328 + 84 = 412px.
        val curOffset by shimmerProperties.animateFloat(
            initialValue = 0f,
            targetValue = offset,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = duration,
                    delayMillis = delay,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart,
            )
        )

        // The band runs from curOffset - shimmerSkinWidth to curOffset. It starts just left of 0
        // (-84..0 in the example) and ends just past the line (328..412). Base colour at both ends
        // keeps the area outside the band plain.
        val brush = Brush.linearGradient(
            colors = listOf(
                LocalSemanticColors.current.shimmerBaseColor,
                LocalSemanticColors.current.shimmerHighlightColor,
                LocalSemanticColors.current.shimmerBaseColor,
            ),
            start = Offset(curOffset - shimmerSkinWidth, 0f),
            end = Offset(curOffset, 0f),
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Content must apply the brush itself, for example as a background, or nothing
            // shimmers.
            content(
                Modifier.padding(padding),
                brush,
            )
        }
    }
}

@Preview
@Composable
private fun ShimmerPreview() {
    OzonTheme {
        // The lambda gets Shimmer's padding modifier and the animated brush.
        Shimmer(width = 100.dp) { modifier, brush ->
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(brush)
            )
        }
    }
}
