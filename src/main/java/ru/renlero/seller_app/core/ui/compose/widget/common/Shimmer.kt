/*
 * Draws animated loading placeholders. A horizontal gradient band sweeps across the available
 * width in a loop and is handed to content lambdas, which paint placeholder boxes with it. Shimmer
 * adapts its arguments and forwards to Shimmer2. Shimmer2 and ShimmerWithConstraints measure the
 * width, animate an offset, and wrap the resulting gradient in a derived State<Brush>. The box
 * composables read that state inside drawBehind, so each frame only redraws them instead of
 * recomposing the layout.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.model.ImmutableList

import ru.renlero.uikit.theme.OzonTheme

import util.immutableListOf

/**
 * Other screens give the gradient width as flowSpeed, the content as shimmerContent,
 * and a fixed height of the shimmer area as height.
 */
@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    gradientWidth: Float = 100f,
    durationMillis: Int = 1300,
    delayMillis: Int = 300,
    padding: Float = 16f,
    flowSpeed: Int? = null,
    height: Dp? = null,
    shimmerContent: (@Composable ColumnScope.(Modifier, Brush) -> Unit)? = null,
    content: @Composable ColumnScope.(
        contentModifier: Modifier,
        brush: Brush,
    ) -> Unit = shimmerContent!!,
) {
    // If flowSpeed is set it replaces gradientWidth (flowSpeed = 150 gives a 150f band). A
    // non-null height becomes a fixed height on the caller's modifier. The lambda reads
    // brush.value during composition, so this content recomposes on every animation frame, unlike
    // content that receives the State.
    Shimmer2(
        modifier = if (height != null) modifier.height(height) else modifier,
        gradientWidth = flowSpeed?.toFloat() ?: gradientWidth,
        durationMillis = durationMillis,
        delayMillis = delayMillis,
        padding = padding,
    ) { contentModifier, brush ->
        content(contentModifier, brush.value)
    }
}


/**
 * The first and last colors are the same, so the band fades in and out to one color, and the area
 * outside the band shows that color too.
 */
@Composable
fun Shimmer2(
    modifier: Modifier = Modifier,
    gradientWidth: Float = 100f,
    durationMillis: Int = 1300,
    delayMillis: Int = 300,
    padding: Float = 16f,
    colors: ImmutableList<Color> =
        immutableListOf(
            OzonTheme.colors.ozBgPrimary,
            OzonTheme.colors.ozTextPrimaryNegative,
            OzonTheme.colors.ozBgPrimary,
        ),
    content: @Composable ColumnScope.(
        contentModifier: Modifier,
        brush: State<Brush>,
    ) -> Unit
) {
    // fillMaxSize is appended after the caller's modifier, so a fixed height set earlier still
    // limits the box while the width fills the available space.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
    ) {
        val density = LocalDensity.current
        val widthDp = maxWidth
        val sidePadding = padding
        // The sweep distance excludes the side padding on both sides. With maxWidth 360dp and
        // padding 16, this is 328dp converted to pixels.
        val widthPx = with(density) {
            (widthDp.value - 2 * sidePadding).dp.toPx()
        }

        // gradientWidth is treated as dp, minus one side padding. The defaults give 100 - 16 =
        // 84dp.
        val gradientWidthPx = with(density) {
            (gradientWidth - sidePadding).dp.toPx()
        }

        val transition = rememberInfiniteTransition()
        // The offset runs linearly from 0 to widthPx + gradientWidthPx, and each cycle waits
        // delayMillis before moving. With the numbers above the target is 412dp, or 824px at
        // density 2. Because the target depends on the measured width, a width change alters the
        // sweep distance.
        val offsetState = transition.animateFloat(
            initialValue = 0f,
            targetValue = widthPx + gradientWidthPx,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = durationMillis,
                    delayMillis = delayMillis,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart,
            )
        )

        Column {
            // The animated offset is read only when the brush value is read
            val shimmerBrush = remember(offsetState, colors, gradientWidthPx) {
                derivedStateOf {
                    // Start and end share y = 0, so the gradient is horizontal, and the band spans
                    // the pixels between offset - gradientWidthPx and offset. At offset 0 the band
                    // lies entirely left of the origin. Outside the band the default clamping
                    // repeats the edge colors.
                    Brush.linearGradient(
                        colors = colors.list,
                        start = Offset(offsetState.value - gradientWidthPx, 0f),
                        end = Offset(offsetState.value, 0f),
                    )
                }
            }

            // Content gets the padding as a modifier plus the State itself, not its value, so it
            // chooses where the brush is read.
            content(
                Modifier.padding(sidePadding.dp),
                shimmerBrush,
            )
        }
    }
}

/**
 * Like [Shimmer2], with the content drawn straight in the constraints box: the brush band runs
 * across the whole width and the content gets the 16dp padding modifier and the brush state.
 */
@Composable
fun ShimmerWithConstraints(
    colors: List<Color> =
        listOf(
            OzonTheme.colors.ozBgPrimary,
            OzonTheme.colors.ozTextPrimaryNegative,
            OzonTheme.colors.ozBgPrimary,
        ),
    content: @Composable BoxWithConstraintsScope.(
        contentModifier: Modifier,
        brush: State<Brush>,
    ) -> Unit,
) {
    // Unlike Shimmer2, the band is a fixed 100dp, and no padding is subtracted, so the sweep
    // covers the full maxWidth plus the band.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        val widthPx = with(density) { maxWidth.toPx() }
        val gradientWidthPx = with(density) { 100.dp.toPx() }

        val transition = rememberInfiniteTransition()
        val offsetState = transition.animateFloat(
            initialValue = 0f,
            targetValue = widthPx + gradientWidthPx,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1300, delayMillis = 300, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            )
        )
        // colors is a plain List here, so the remember key compares it by equality on each
        // recomposition.
        val shimmerBrush = remember(offsetState, colors, gradientWidthPx) {
            derivedStateOf {
                Brush.linearGradient(
                    colors = colors,
                    start = Offset(offsetState.value - gradientWidthPx, 0f),
                    end = Offset(offsetState.value, 0f),
                )
            }
        }
        // The padding is fixed at 16dp regardless of the measured width.
        content(Modifier.padding(16.dp), shimmerBrush)
    }
}

/** A box of the given size, painted with the shimmer brush. */
@Composable
fun ShimmerFixedWidthBox(
    width: Dp,
    height: Dp,
    cornerRadius: Dp,
    brush: State<Brush>,
    modifier: Modifier = Modifier,
) {
    // A Spacer has no content of its own, so the rounded rectangle drawn behind it is the whole
    // visible box.
    Spacer(
        modifier = modifier
            .width(width)
            .height(height)
            .drawBehind {
                // Reading brush.value inside the draw lambda ties this box to the animation at
                // draw time only.
                drawRoundRect(brush.value, cornerRadius = CornerRadius(cornerRadius.toPx()))
            })
}

@Composable
fun ShimmerFixedWidthBox(
    width: Int,
    height: Int,
    brush: State<Brush>,
    modifier: Modifier = Modifier,
) {
    // A zero corner radius draws square corners.
    ShimmerFixedWidthBox(width.dp, height.dp, 0.dp, brush, modifier)
}

@Suppress("MagicNumber")
@Composable
fun ShimmerBox(
    width: Int,
    height: Int,
    cornerRadius: Int,
    brush: State<Brush>,
    modifier: Modifier = Modifier,
) {
    // The Int arguments are treated as dp. The corner radius is converted to pixels inside the
    // draw scope, which supplies the density.
    Spacer(
        modifier = modifier
            .width(width.dp)
            .height(height.dp)
            .drawBehind {
                drawRoundRect(
                    brush.value,
                    cornerRadius = CornerRadius(cornerRadius.dp.toPx()),
                )
            })
}

@Composable
fun ShimmerBox(
    height: Int,
    cornerRadius: Int,
    brush: State<Brush>,
    modifier: Modifier = Modifier,
) {
    // This variant takes its width from the parent, filling it, with only the height and corner
    // radius given.
    Spacer(
        modifier = modifier
            .height(height.dp)
            .fillMaxWidth()
            .drawBehind {
                drawRoundRect(
                    brush.value,
                    cornerRadius = CornerRadius(cornerRadius.dp.toPx()),
                )
            })
}

@Suppress("MagicNumber")
@Composable
fun ColumnScope.ExampleSkeleton(brush: State<Brush>) {
    // Lays out two stacked text-like bars separated by 16dp gaps, all sharing one brush so they
    // shimmer in step.
    ShimmerBox(width = 300, height = 19, cornerRadius = 6, brush = brush)
    Spacer(modifier = Modifier.size(16.dp))
    ShimmerBox(width = 150, height = 19, cornerRadius = 6, brush = brush)
    Spacer(modifier = Modifier.size(16.dp))
    // SpaceBetween pushes the two short bars to opposite edges of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerBox(width = 96, height = 19, cornerRadius = 6, brush = brush)
        ShimmerBox(width = 76, height = 19, cornerRadius = 6, brush = brush)
    }
}

@Preview
@Composable
private fun ShimmerPreview() {
    OzonTheme {
        // contentModifier is applied last, so its padding sits inside the clipped white card
        // rather than around it.
        Shimmer2 { contentModifier, brush ->
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .fillMaxWidth()
                    .then(contentModifier),
            ) {
                ExampleSkeleton(brush)
            }
        }
    }
}
