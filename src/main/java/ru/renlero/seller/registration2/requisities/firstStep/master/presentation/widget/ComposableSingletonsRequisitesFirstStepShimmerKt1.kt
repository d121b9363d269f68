/*
 * Draws the loading placeholder for the first requisites step as four shimmer boxes in a column
 * with 16 dp side padding, separated by spacers. The lambda ignores the Modifier it receives. It
 * passes the same brush State to every box, so all boxes share one brush.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.uikit.widgets.columnSpacerHeight

internal object ComposableSingletonsRequisitesFirstStepShimmerKt1 {
    val content: @Composable ColumnScope.(Modifier, State<Brush>) -> Unit = { _, brush ->
        Column(Modifier.padding(horizontal = 16.dp)) {
            // The top gap is 36 dp and the three gaps between boxes are 28 dp each, so the spacers
            // add 36 + 3 × 28 = 120 dp in total.
            columnSpacerHeight(36.dp)
            ShimmerBox(343, 48, 12, brush)
            columnSpacerHeight(28.dp)
            ShimmerBox(343, 48, 12, brush)
            columnSpacerHeight(28.dp)
            ShimmerBox(343, 48, 12, brush)
            columnSpacerHeight(28.dp)
            ShimmerBox(343, 48, 12, brush)
        }
    }
}
