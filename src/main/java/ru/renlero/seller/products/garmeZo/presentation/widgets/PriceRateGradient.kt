/*
 * Draws a rounded two-part bar: a pale plain segment on the left and a red-to-yellow-to-green
 * gradient segment on the right, sized by leftValue and rightValue. By default rightValue is 1 -
 * leftValue, so the two parts split the full width. Each share is floored and animated before it
 * is used as a Row weight, and any part whose raw share is zero or below is left out.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun PriceRateGradient(
    modifier: Modifier = Modifier,
    leftValue: Float,
    rightValue: Float = 1 - leftValue,
) {
    // The 0.02 floor keeps the weights positive, as Row requires. For example, leftValue 0.3 gives
    // weights 0.3 and 0.7 under the default rightValue.
    val leftValueAnimated by animateFloatAsState(targetValue = if (leftValue <= 0.02f) 0.02f else leftValue)
    val rightValueAnimated by animateFloatAsState(targetValue = if (rightValue <= 0.02f) 0.02f else rightValue)

    Row(
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
    ) {
        // The presence checks use the raw shares, not the animated ones, so a part disappears at
        // once when its share reaches zero instead of shrinking first.
        if (leftValue > 0) {
            PriceRateWithoutIndexItem(
                Modifier.weight(leftValueAnimated, true)
            )
        }

        // The gap appears only when both parts are shown. For example, leftValue 1 makes the
        // default rightValue 0, leaving only the plain segment with no gap.
        if (leftValue > 0 && rightValue > 0) {
            rowSpacerWidth(2.dp)
        }

        if (rightValue > 0) {
            PriceRateWithIndexItem(
                Modifier.weight(rightValueAnimated, true)
            )
        }
    }
}

@Composable
private fun PriceRateWithIndexItem(
    modifier: Modifier = Modifier,
) {
    // The gradient spans the segment's own drawn width, so its colors stretch or squeeze as the
    // animated weight changes.
    Spacer(
        modifier = modifier
            .size(16.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        OzonTheme.colors.ozTextSale,
                        OzonTheme.colors.ozYellowBrand,
                        OzonTheme.colors.ozTextPositive,
                    )
                )
            )
    )
}

@Composable
private fun PriceRateWithoutIndexItem(
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier = modifier
            .size(16.dp)
            .background(OzonTheme.colors.ozCtrlFreshPale)
    )
}

@Preview
@Composable
private fun PriceRateGradientPreview() {
    OzonTheme {
        // With the default, the right gradient part gets 0.7.
        PriceRateGradient(
            leftValue = 0.3f
        )
    }
}
