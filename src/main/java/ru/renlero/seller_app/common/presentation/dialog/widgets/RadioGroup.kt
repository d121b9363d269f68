/*
 * Draws a dialog list of labelled rows, each with a trailing radio button, and keeps the chosen
 * row in state remembered inside the composable. RadioGroup builds the rows lazily and reports
 * each tap through onItemClick. Rows whose item is a BadgedRadioGroupItem pass their trailing
 * control to RadioButtonWithBadge, which can add a chip first. A row shows as selected when its
 * item equals the remembered one, so equal items light up together.
 */
package ru.renlero.seller_app.common.presentation.dialog.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.products.presentation.model.StockWarehouseItem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.RadioButton

/**
 * Puts the chip before the radio button only when the badge text is non-empty, so an empty badge
 * leaves just the button.
 */
@Composable
private fun RadioButtonWithBadge(item: BadgedRadioGroupItem, selectedItem: RadioGroupItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (item.badge.isNotEmpty()) {
            Chip(
                modifier = Modifier.padding(end = 8.dp),
                text = item.badge
            )
        }

        RadioButton(
            modifier = Modifier.padding(end = 16.dp),
            selected = item == selectedItem
        )
    }

}

@Composable
internal fun RadioGroup(modifier: Modifier = Modifier, list: List<RadioGroupItem>, onItemClick: (RadioGroupItem) -> Unit) {
    // Returning early keeps list[0] from being read on an empty list, so nothing is drawn.
    if (list.isEmpty()) return
    // Initially selects the first enabled item, or the first item if none is enabled
    val (selectedItem, setSelectedItem) = remember { mutableStateOf(list[list.indexOfFirst { it.isEnabled }.coerceAtLeast(0)]) }
    LazyColumn(
        modifier = modifier
    ) {
            itemsIndexed(list) { index,item ->
                Column(modifier = Modifier.clickable {
                    setSelectedItem(item)
                    onItemClick.invoke(item)
                }) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                            text = item.label,
                            color = OzonTheme.colors.textPrimary,
                            style = OzonTheme.typography.body1
                        )

                        // Both branches pad the button by 16dp at the end, so plain and badged
                        // rows line up on the right.
                        if (item is BadgedRadioGroupItem) {
                            RadioButtonWithBadge(item, selectedItem)

                        } else {
                            RadioButton(
                                modifier = Modifier.padding(end = 16.dp),
                                selected = item == selectedItem
                            )

                        }
                    }
                    // Only the last row skips its divider, so three items give two dividers.
                    if (index != list.lastIndex) {
                        Divider(
                            color = OzonTheme.colors.divider,
                            thickness = 1.dp,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                    }
                }
            }
    }
}

@Composable
@Preview
fun Preview() {
    // Three sample items feed the group, with an empty click handler.
    val items = listOf(
        StockWarehouseItem("2", "a1", 22, "3d", false),
        StockWarehouseItem("2", "a2", 1, "3d", true),
        StockWarehouseItem("2", "a3", 22, "3d", false),
    )
    OzonTheme {
        RadioGroup(list = items, onItemClick = {
        })
    }
}
