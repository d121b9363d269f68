/*
 * Draws a loading placeholder for the supply details screen: one header, then three tab blocks,
 * each followed by three content blocks, all stacked in one column. Each skeleton is a column of
 * fixed-size ShimmerBox calls separated by columnSpacerHeight gaps. All of them take the brush
 * State handed down by ShimmerWithConstraints. The preview shows the screen inside OzonTheme.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerWithConstraints
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun SupplyDetailsShimmerScreen() = Column(modifier = Modifier) {
    // brush is the lambda's second parameter. Every skeleton below gets the same State, so all
    // boxes show one shared shimmer.
    ShimmerWithConstraints { _, brush ->
        HeaderSkeleton(brush, modifier = Modifier.padding(horizontal = 16.dp))

        // The nested repeats give 3 tab blocks and 3 × 3 = 9 content blocks, each holding 3 item
        // rows, so 27 item skeletons in all.
        repeat(3) {
            TabSkeleton(brush, modifier = Modifier.padding(horizontal = 16.dp))

            repeat(3) {
                ContentSkeleton(brush, modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

@Composable
fun HeaderSkeleton(brush: State<Brush>, modifier: Modifier) = Column(modifier) {
    columnSpacerHeight(8f)
    ShimmerBox(115, 18, 0, brush)
    columnSpacerHeight(4f)
    ShimmerBox(84, 13, 0, brush)
    columnSpacerHeight(16f)
    ShimmerBox(149, 24, 8, brush)
    columnSpacerHeight(14f)
}

@Composable
fun TabSkeleton(brush: State<Brush>, modifier: Modifier) = Column(modifier) {
    columnSpacerHeight(12f)
    ShimmerBox(139, 18, 0, brush)
    columnSpacerHeight(12f)

    ShimmerBox(359, 1, 0, brush)
    columnSpacerHeight(6f)

    ShimmerBox(343, 18, 0, brush)
    columnSpacerHeight(2f)
    ShimmerBox(343, 18, 0, brush)
    columnSpacerHeight(2f)
    ShimmerBox(244, 18, 0, brush)
}

@Composable
fun ContentSkeleton(brush: State<Brush>, modifier: Modifier) = Column(modifier) {
    columnSpacerHeight(22f)
    ShimmerBox(152, 18, 0, brush)
    columnSpacerHeight(16f)

    ShimmerBox(59, 18, 0, brush)

    columnSpacerHeight(2f)
    ShimmerBox(183, 18, 0, brush)

    // Each of these three rows draws its own background band, so the rows read as a separate list
    // under the three boxes above.
    repeat(3) {
        ContentItemSkeleton(brush)
    }

    columnSpacerHeight(8f)
}

/**
 * This is the only skeleton with a background. It fills itself with OzonTheme.colors.ozBgSecondary
 * in a RectangleShape, so it reads the theme's colors when it composes.
 */
@Composable
private fun ContentItemSkeleton(brush: State<Brush>) = Column(
    modifier = Modifier.background(
        color = OzonTheme.colors.ozBgSecondary,
        shape = RectangleShape,
    ),
) {
    columnSpacerHeight(2f)
    ShimmerBox(359, 1, 0, brush)
    columnSpacerHeight(2f)
    ShimmerBox(119, 18, 0, brush)
    columnSpacerHeight(2f)
    ShimmerBox(183, 18, 0, brush)
    columnSpacerHeight(2f)
}

/**
 * The screen is wrapped in OzonTheme here because ContentItemSkeleton reads OzonTheme.colors.
 */
@Composable
@Preview(showBackground = true)
private fun SupplyDetailsShimmerScreenPreview() = OzonTheme {
    SupplyDetailsShimmerScreen()
}
