/*
 * Builds loading placeholders for product lists. ShimmerWithConstraints supplies one brush state.
 * ProductsShimmer stacks optional caller content above rowCount rows, and every row is filled by
 * ProductShimmerContent using that same brush.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerFixedWidthBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerWithConstraints
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Defined once at top level and shared by every row. Each use appends a 72dp height after the
 * padding.
 */
private val itemModifier = Modifier
    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp)
    .fillMaxWidth()

/**
 * Lays out two placeholder shapes separated by spacers: a 36-wide, 18-high bar, then a 131 by 32
 * box with radius 18. Both are inset 16dp horizontally and take their sizes as plain integers.
 */
@Composable
fun ColumnScope.ProductShimmerContent(brush: State<Brush>) {
    columnSpacerHeight(6)
    ShimmerFixedWidthBox(
        height = 18,
        brush = brush,
        width = 36,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .fillMaxWidth(),
    )
    columnSpacerHeight(22)
    ShimmerBox(
        brush = brush,
        width = 131,
        height = 32,
        cornerRadius = 18,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
    )
    columnSpacerHeight(4)
}

@Composable
internal fun ProductsShimmer(
    rowCount: Int,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The constraints argument is ignored; only the brush is used.
    ShimmerWithConstraints { _, brush ->
        Column {
            // Caller content is drawn once, above the rows. With a rowCount of zero, repeat does
            // nothing, so only this content appears.
            content()
            repeat(rowCount) {
                RowItem(
                    item = {
                        ProductShimmerContent(brush)
                    },
                    modifier =  itemModifier
                        .height(72.dp)
                )
            }
        }
    }
}
