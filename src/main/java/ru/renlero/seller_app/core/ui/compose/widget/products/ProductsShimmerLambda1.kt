/*
 * Draws a loading placeholder for a product list: the caller's header first, then rowCount
 * identical rows, each a 48 by 48 box beside two stacked bars 251 and 172 wide. The brush state
 * that Shimmer2 hands to its content goes to the header and to every ShimmerBox, so they all paint
 * with one brush.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer2
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun ProductsShimmer(
    rowCount: Int,
    header: @Composable (brush: State<Brush>) -> Unit,
) {
    Shimmer2 { _, brush ->
        header(brush)
        // A rowCount of zero or less draws no rows, leaving only the header.
        repeat(rowCount) {
            Row(
                modifier = itemModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The spacer and the column after it sit to the right of this box.
                ShimmerBox(width = 48, height = 48, shape = 12, brush = brush)
                rowSpacerWidth(16)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ShimmerBox(width = 251, height = 12, shape = 6, brush = brush)
                    columnSpacerHeight(12)
                    ShimmerBox(width = 172, height = 12, shape = 6, brush = brush)
                }
            }
        }
    }
}
