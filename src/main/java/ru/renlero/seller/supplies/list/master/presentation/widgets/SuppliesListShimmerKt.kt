/*
 * Draws grey skeleton placeholders for the supplies screens while real content is not yet shown.
 * Both public composables get a brush from ShimmerWithConstraints and pass that one State<Brush>
 * to every placeholder box, so all boxes read from the same brush. Each layout starts with a fixed
 * row of filter chips followed by supply item skeletons. SuppliesScreenShimmer always shows two
 * items, while SuppliesListShimmer shows a caller-chosen number.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerFixedWidthBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerWithConstraints
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Full-screen variant with a 16dp top gap, to which FiltersShimmer adds its own 8dp, so the chips
 * start 24dp down. Between the chips and the first item there are 16dp: 8dp after the chip row
 * plus the 8dp spacer.
 */
@Composable
internal fun SuppliesScreenShimmer() {
    ShimmerWithConstraints { _, brush ->
        Column {
            Spacer(modifier = Modifier.height(16.dp))

            FiltersShimmer(
                brush = brush,
                modifier = Modifier.padding(horizontal = 14.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))

            SuppliesItemShimmer(
                brush = brush,
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(8.dp))

            SuppliesItemShimmer(
                brush = brush,
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * List variant without the extra top gap. With the default of 7, it draws seven item skeletons.
 */
@Composable
internal fun SuppliesListShimmer(
    rowCount: Int = 7,
) {
    ShimmerWithConstraints { _, brush ->
        Column {
            FiltersShimmer(
                brush = brush,
                modifier = Modifier.padding(horizontal = 14.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))

            repeat(rowCount) { i ->
                SuppliesItemShimmer(
                    brush = brush,
                    modifier = Modifier
                        .padding(horizontal = 14.dp)
                        .fillMaxWidth()
                )
                // The spacer goes only between items, so 7 rows get 6 gaps. Each item already ends
                // with 14dp of its own, so rows sit 20dp apart. A zero or negative rowCount draws
                // no items.
                if (i < rowCount - 1) Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

/**
 * Declared on ColumnScope so the spacing calls around the Row run in the caller's Column, adding
 * 8dp above and below the chips. Four chips of different widths (68, 98, 74 and 120dp, all 32dp
 * tall) are separated by 8dp, giving a row 384dp wide.
 */
@Composable
private fun ColumnScope.FiltersShimmer(
    brush: State<Brush>,
    modifier: Modifier,
) {
    columnSpacerHeight(8.dp)

    Row(
        modifier = modifier,
    ) {
        ShimmerFixedWidthBox(width = 68.dp, height = 32.dp, cornerRadius = 10.dp, brush = brush)
        rowSpacerWidth(8.dp)
        ShimmerFixedWidthBox(width = 98.dp, height = 32.dp, cornerRadius = 10.dp, brush = brush)
        rowSpacerWidth(8.dp)
        ShimmerFixedWidthBox(width = 74.dp, height = 32.dp, cornerRadius = 10.dp, brush = brush)
        rowSpacerWidth(8.dp)
        ShimmerFixedWidthBox(width = 120.dp, height = 32.dp, cornerRadius = 10.dp, brush = brush)
    }

    columnSpacerHeight(8.dp)
}

/**
 * Skeleton of one supply card: a 16dp-tall title bar, then three groups of 18dp lines. Lines
 * within a group are 2dp apart, and groups are 10dp or 8dp apart. If each spacing call adds its
 * dp, the card is 192dp tall, including the trailing 14dp.
 */
@Composable
private fun SuppliesItemShimmer(
    brush: State<Brush>,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
    ) {
        ShimmerFixedWidthBox(width = 132.dp, height = 16.dp, cornerRadius = 10.dp, brush = brush)

        columnSpacerHeight(10.dp)

        ShimmerFixedWidthBox(width = 94.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)
        columnSpacerHeight(2.dp)
        ShimmerFixedWidthBox(width = 84.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)

        columnSpacerHeight(10.dp)

        ShimmerFixedWidthBox(width = 50.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)
        columnSpacerHeight(2.dp)
        ShimmerFixedWidthBox(width = 198.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)

        columnSpacerHeight(8.dp)

        ShimmerFixedWidthBox(width = 94.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)
        columnSpacerHeight(2.dp)
        ShimmerFixedWidthBox(width = 98.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)
        columnSpacerHeight(2.dp)
        ShimmerFixedWidthBox(width = 344.dp, height = 18.dp, cornerRadius = 10.dp, brush = brush)

        columnSpacerHeight(14.dp)
    }
}
