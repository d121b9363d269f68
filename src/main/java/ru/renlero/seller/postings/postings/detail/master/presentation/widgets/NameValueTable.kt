/*
 * Lays out a key/value table with an optional title through SubcomposeLayout: children of
 * keyColumn and valueColumn pair up by index into rows, the widest key decides where values start,
 * and the height is summed up front to match the row-by-row placement.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
fun NameValueTable(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    valueCells: @Composable () -> Unit = {},
    keyColumn: @Composable () -> Unit = {},
    valueColumn: @Composable () -> Unit = {}
) {
    SubcomposeLayout(
        modifier = modifier
    ) { constraints ->
        val titlePlaceables = subcompose(
            slotId = 3,
            content = title
        )
            .firstOrNull()?.measure(
                Constraints()
            )
        // A title that emits nothing leaves this at 0; otherwise its width shifts the values
        // right.
        val titleWidth = titlePlaceables?.measuredWidth ?: 0

        var keyColumnPlaceables = subcompose(
            slotId = 0,
            content = keyColumn
        ).map {
            it.measure(Constraints())
        }
        // One separate slot per key row, starting at slot 4
        val valueCellPlaceables = keyColumnPlaceables.mapIndexed { i, _ ->
            subcompose(
                slotId = i + 4,
                content = valueCells
            ).firstOrNull()?.measure(Constraints())
        }
        var keyWidth = 0
        for (keyCell in keyColumnPlaceables) {
            keyWidth = max(keyWidth, keyCell.width)
        }
        // E.g. keys of width 200, no title and a max width of 300 put the values at x 200 with
        // width 100.
        var valueColumnX = keyWidth + titleWidth
        var valueColumnWidth = (constraints.maxWidth - valueColumnX).coerceAtLeast(0)
        // When the values would get less room than the keys, keys are limited to half of the free width
        if (valueColumnWidth < keyWidth) {
            keyWidth = (constraints.maxWidth - titleWidth).coerceAtLeast(0) / 2
            // Slot 1 is used because a slot id may be subcomposed only once per pass; in the
            // example the keys cap at 150, and the values start at 150 with width 150.
            keyColumnPlaceables = subcompose(
                slotId = 1,
                content = keyColumn
            ).map {
                it.measure(
                    Constraints(maxWidth = keyWidth)
                )
            }
            valueColumnX = keyWidth + titleWidth
            valueColumnWidth = (constraints.maxWidth - valueColumnX).coerceAtLeast(0)
        }

        val subcomposedValueCells = subcompose(
            slotId = 2,
            content = valueColumn
        ).map {
            it.measure(
                Constraints(maxWidth = valueColumnWidth)
            )
        }

        val firstKeyColumnHeight = valueCellPlaceables.firstOrNull()?.measuredHeight ?: 0
        val maxValueCellsHeight = subcomposedValueCells.fold(0) { sum, placeable ->
            sum + placeable.height
        }
        // Adds only how much each key is taller than its value: keys of 20 and 40 against values
        // of 30 and 30 give 10.
        val keyOverflowHeight = keyColumnPlaceables.foldIndexed(0) { i, sum, keyCell ->
            sum + (keyCell.height - (subcomposedValueCells.getOrNull(i)?.height ?: 0)).coerceAtLeast(0)
        }
        // With a first valueCells height of 8 this gives 2*8 + 60 + 10 = 86, equal to rows of 38
        // and 48.
        val totalHeight = valueCellPlaceables.size * firstKeyColumnHeight + maxValueCellsHeight + keyOverflowHeight

        layout(constraints.maxWidth, totalHeight) {
            var currentHeight = 0

            keyColumnPlaceables.forEachIndexed { i, keyCell ->
                val valueCell = subcomposedValueCells.getOrNull(i)
                keyCell.placeRelative(x = 0, y = currentHeight)
                if (i == 0) {
                    // The title sits at x keyWidth on the first row, and row 0's own valueCells
                    // placeable is never placed.
                    titlePlaceables?.placeRelative(x = keyWidth, y = 0)
                }
                if (i > 0) {
                    valueCellPlaceables.getOrNull(i)
                        ?.placeRelative(x = 0, y = currentHeight)
                }
                valueCell?.placeRelative(x = valueColumnX, y = currentHeight)

                // Each row advances by the taller of its key and value plus the first value cell's height,
                // matching totalHeight.
                currentHeight += max(valueCell?.measuredHeight ?: 0, keyCell.height) + firstKeyColumnHeight
            }
        }
    }
}
