package ru.renlero.app.android.atoms.v3.holders.cell.indicatorCell

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.AppDivider

/**
 * The line between two indicator cells: the kit's divider, starting startIndent dp in, under the
 * cell's text rather than its indicator.
 */
@Composable
fun IndicatorCellDivider(startIndent: Int) {
    AppDivider(startIndent = startIndent.dp)
}
