/*
 * Shows a label and a value on one line, with the value pushed to the right edge, then a 4 dp gap
 * and a WaterfallGraph underneath. The six integer segment sizes all default to 0 and are only
 * converted to floats here. Any size left at 0 is omitted from the graph.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Suppress("LongParameterList")
@Composable
internal fun WaterfallLRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    bold: Boolean = false,
    first: Int = 0,
    second: Int = 0,
    third: Int = 0,
    fourth: Int = 0,
    fifth: Int = 0,
    sixth: Int = 0
) {
    Column(modifier = modifier) {
        Row {
            Text(
                text = label,
                color = OzonTheme.colors.ozTextQuaternary,
                style = OzonTheme.typography.bodyM
            )
            // This spacer gets only the width left after both texts are measured, so it shrinks to
            // nothing when they fill the row.
            Spacer(Modifier.weight(1f))
            Text(
                text = value,
                style = if (bold) OzonTheme.typography.bodyLBold else OzonTheme.typography.bodyL
            )
        }
        Spacer(Modifier.height(4.dp))
        WaterfallGraph(
            first = first.toFloat(),
            second = second.toFloat(),
            third = third.toFloat(),
            fourth = fourth.toFloat(),
            fifth = fifth.toFloat(),
            sixth = sixth.toFloat()
        )
    }
}

@Preview
@Composable
private fun WaterfallLinePreview() {
    OzonTheme {
        // Only first, second and sixth are set, giving a sum of 4, so the yellow segment takes
        // half the width between two quarter-width empty margins.
        WaterfallLRow(
            label = "Label",
            value = "Value",
            bold = true,
            first = 1,
            second = 2,
            sixth = 1
        )
    }
}
