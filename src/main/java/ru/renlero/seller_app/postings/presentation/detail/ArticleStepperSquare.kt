/*
 * Measures and places four composable slots in a two-row layout that spans the full available
 * width. The right-hand slots, second and fourth, are measured first so their widths can cap how
 * wide first and third may grow. Each row then takes the height of its taller slot.
 */
package ru.renlero.seller_app.postings.presentation.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import kotlin.math.max

/**
 * Lays out four slots as a two-row grid: [second] and [fourth] are aligned to the right edge,
 * while [first] and [third] fill the remaining width on the left.
 */
@Composable
fun ArticleStepperSquare(
    modifier: Modifier = Modifier,
    first: @Composable () -> Unit = {},
    second: @Composable () -> Unit = {},
    third: @Composable () -> Unit = {},
    fourth: @Composable () -> Unit = {},
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0)
        // Keys 0 to 3 keep each slot's subcomposition separate, and only the first node a slot
        // emits is measured and placed.
        val secondPlaceable = subcompose(1, second).firstOrNull()?.measure(looseConstraints)
        val fourthPlaceable = subcompose(3, fourth).firstOrNull()?.measure(looseConstraints)
        val maxOuterWidth = max(secondPlaceable?.width ?: 0, fourthPlaceable?.width ?: 0)
        // First may not reach under either right-hand slot: with maxWidth 300, second 80 wide and
        // fourth 50 wide, first gets at most 220.
        val measureWidth = constraints.maxWidth - maxOuterWidth
        val offsetX = constraints.maxWidth - (fourthPlaceable?.width ?: 0)
        val firstPlaceable = subcompose(0, first).firstOrNull()?.measure(looseConstraints.copy(maxWidth = measureWidth))
        // Third only has to clear fourth, so in that example it may reach 250.
        val thirdPlaceable = subcompose(2, third).firstOrNull()?.measure(looseConstraints.copy(maxWidth = offsetX))
        val topRowHeight = max(secondPlaceable?.height ?: 0, firstPlaceable?.height ?: 0)
        val bottomRowHeight = max(fourthPlaceable?.height ?: 0, thirdPlaceable?.height ?: 0)

        val offsetX2Final = constraints.maxWidth - (secondPlaceable?.width ?: 0)
        val offsetX4Final = constraints.maxWidth - (fourthPlaceable?.width ?: 0)
        // Bottom-aligns fourth in its row: with a top row of 40, a bottom row of 30 and fourth 20
        // tall, fourth sits at y = 50.
        val offsetY4Final = topRowHeight + bottomRowHeight - (fourthPlaceable?.height ?: 0)

        layout(constraints.maxWidth, topRowHeight + bottomRowHeight) {
            firstPlaceable?.let { it.place(0, 0) }
            secondPlaceable?.let { it.place(offsetX2Final, 0) }
            thirdPlaceable?.let { it.place(0, topRowHeight) }
            fourthPlaceable?.let { it.place(offsetX4Final, offsetY4Final) }
        }
    }
}
