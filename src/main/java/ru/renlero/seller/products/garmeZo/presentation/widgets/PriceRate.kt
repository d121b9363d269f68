/*
 * Draws a rounded horizontal bar split into red, yellow and green segments whose widths follow the
 * three input shares. The segment matching selectedRate is drawn in full color and the others are
 * faded. PriceRate decides which segments exist and animates their weights, and PriceRateItem
 * draws each segment and animates its own fade.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun PriceRate(
    modifier: Modifier = Modifier,
    redValue: Float,
    yellowValue: Float,
    greenValue: Float,
    selectedRate: PriceRateValues,
) {
    // Row weights must be positive, so each share is floored at 0.02 before animating; for
    // example, 0.01 animates toward 0.02. Shares of zero or below are dropped from the list below,
    // so the floor mostly matters for small positive shares and during animation.
    val redValueAnimated by animateFloatAsState(targetValue = if (redValue <= 0.02f) 0.02f else redValue)
    val yellowValueAnimated by animateFloatAsState(targetValue = if (yellowValue <= 0.02f) 0.02f else yellowValue)
    val greenValueAnimated by animateFloatAsState(targetValue = if (greenValue <= 0.02f) 0.02f else greenValue)

    // remember is keyed on the values, so this list is rebuilt whenever one of them changes and
    // segments are added or removed as values become positive or drop to zero.
    val rates: MutableList<PriceRateValues> = remember(redValue, yellowValue, greenValue) {
        mutableListOf<PriceRateValues>().apply {
            if (redValue > 0) add(PriceRateValues.Red)
            if (yellowValue > 0) add(PriceRateValues.Yellow)
            if (greenValue > 0) add(PriceRateValues.Green)
        }
    }

    Row(
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
    ) {
        // Weights are relative. With shares 0.3, 0.5 and 0.1, the segments take 0.3/0.9, 0.5/0.9
        // and 0.1/0.9 of the width left after the gaps, so the shares need not sum to 1.
        rates.forEachIndexed { index, rate ->
            val weight = when (rate) {
                PriceRateValues.Red -> redValueAnimated
                PriceRateValues.Yellow -> yellowValueAnimated
                PriceRateValues.Green -> greenValueAnimated
                else -> 0f
            }
            PriceRateItem(
                Modifier.weight(weight, true),
                rate,
                selectedRate == rate
            )

            // The 2dp gap goes only between segments, never after the last one.
            if (index != rates.lastIndex) {
                rowSpacerWidth(2.dp)
            }
        }
    }
}

@Composable
private fun PriceRateItem(
    modifier: Modifier = Modifier,
    type: PriceRateValues,
    isSelected: Boolean,
) {
    // A segment fades to 30% alpha when it is unselected. A selected segment uses the plain color
    // without the animated alpha, so only the change to unselected animates, and a newly selected
    // segment shows full color at once.
    val alpha by animateFloatAsState(targetValue = if (isSelected) 1f else 0.3f)
    val color = if (isSelected) type.color() else type.color().copy(alpha = alpha)

    // The size modifier supplies the 16dp height, while the width comes from the weight passed in
    // through modifier.
    Spacer(
        modifier = modifier
            .size(16.dp)
            .background(color)
    )
}

/**
 * Shows red selected, with shares that sum to 0.9.
 */
@Preview
@Composable
private fun PriceRatePreview() {
    OzonTheme {
        PriceRate(
            redValue = 0.3f,
            yellowValue = 0.5f,
            greenValue = 0.1f,
            selectedRate = PriceRateValues.Red
        )
    }
}
