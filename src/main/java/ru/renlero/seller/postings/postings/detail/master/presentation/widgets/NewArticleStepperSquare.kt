/*
 * Lays out four composable slots in two rows, measuring only the first node each slot emits. The
 * left and right slots are measured first, so their widths can narrow the top and bottom slots.
 * The left slot sits in the first row and the right slot in the second, both against the right
 * edge, while top and bottom start at x = 0.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import kotlin.math.max

@Composable
fun NewArticleStepperSquare(
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit = {},
    leftContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    rightContent: @Composable () -> Unit = {}
) {
    SubcomposeLayout(modifier) { outerConstraints ->
        val constraints = outerConstraints.copy(minWidth = 0)
        val start = subcompose(1, leftContent)
            .getOrNull(0)?.measure(constraints)
        val end = subcompose(3, rightContent)
            .getOrNull(0)?.measure(constraints)
        val startWidth = start?.width ?: 0
        val endWidth = end?.width ?: 0
        // Bottom gives up only the left slot's width, and top gives up the wider side: with
        // maxWidth 300, left 40 and right 60, bottom may be 260 wide and top 240.
        val bottomConstraints =
            constraints.copy(
                maxWidth = constraints.maxWidth - startWidth,
            )
        val topConstrains =
            constraints
                .copy(
                    maxWidth = constraints.maxWidth - max(startWidth, endWidth)
                )

        val top =
            subcompose(0, topContent).getOrNull(0)
                ?.measure(topConstrains)

        val bottom = subcompose(2, bottomContent).getOrNull(0)?.measure(bottomConstraints)
        // Each row is as tall as the taller of its side item and its main content
        val freeHeight = max(start?.height ?: 0, top?.height ?: 0) +
            max(end?.height ?: 0, bottom?.height ?: 0)
        val startX = constraints.maxWidth - startWidth
        val endX = constraints.maxWidth - endWidth
        // Example: top 24 high, left 20, right 30 and bottom 16 give height 24 + 30 = 54, bottom
        // at y 24, left at (260, 0) and right at (240, 20).
        layout(constraints.maxWidth, freeHeight) {
            top?.place(x = 0, y = 0)
            bottom?.place(x = 0, y = max(start?.height ?: 0, top?.height ?: 0))
            start?.place(
                x = startX,
                y = if (end == null) {
                    freeHeight / 2 - (start?.height ?: 0) / 2
                } else {
                    0
                }
            )
            end?.place(x = endX, y = start?.height ?: 0)
        }
    }
}
