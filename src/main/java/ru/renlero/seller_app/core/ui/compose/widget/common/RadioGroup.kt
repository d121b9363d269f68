/*
 * Renders a vertical, scrollable list of single-choice rows, each a text label followed by a radio
 * button, with a divider between rows. Both group composables pick an initial row from the items'
 * own flags and keep the current choice in local Compose state. A click first updates that state
 * and then reports the item to the caller. Rows whose type supports it route through the
 * RadioButtonWithBadge overloads, which add an optional chip or draw a bare radio. isDisabled only
 * forces radios to draw unselected; clicks still update the selection and fire the callback.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.RadioButton

/**
 * Кастомный список селекторов
 */

@Composable
fun NativeRadioGroup(
    modifier: Modifier = Modifier,
    list: List<ModelItem>,
    onItemClick: (ModelItem) -> Unit,
    isDisabled: Boolean = false,
    testTag: String? = null,
) {
    // Returning early matters because the selection lookup below reads list[selectedIndex], and
    // with an empty list index 0 would throw.
    if (list.isEmpty()) return

    // The first item with enabled set starts selected, falling back to index 0. For example,
    // flags [false, true, false] give index 1, and all false give 0.
    val selectedIndex = list.indexOfFirst { it.enabled }.takeIf { it != -1 } ?: 0
    // remember has no key, so this state is created once and later changes to list or to the
    // enabled flags never reset it; only a click changes the selection.
    val (selectedItem, setSelectedItem) = remember { mutableStateOf(list[selectedIndex]) }

    LazyColumn(
        modifier = modifier.testTag(testTag.orEmpty()),
    ) {
        itemsIndexed(list) { index, item ->
            Column(
                modifier = Modifier
                    .testTag("listItem_${index}")
                    .clickable {
                        // Local state is set before the callback, so the row shows as chosen
                        // whatever the caller does with the item.
                        setSelectedItem(item)
                        onItemClick.invoke(item)
                    },
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null model yields an empty label rather than failing.
                    Text(
                        text = item.model?.asString().orEmpty(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                        style = OzonTheme.typography.bodyL,
                        color = OzonTheme.colors.ozTextPrimary
                    )
                    // A disabled group skips this branch, so even EmptyModelItem rows fall to the
                    // plain radio, whose selected value is then always false.
                    if (item is EmptyModelItem && !isDisabled) {
                        RadioButtonWithBadge(item, selectedItem = selectedItem)
                    } else {
                        RadioButton(
                            Modifier.padding(end = 16.dp),
                            selected = !isDisabled && item == selectedItem,
                        )
                    }
                }
                // Dividers go only between rows; three items give two dividers.
                if (index != list.lastIndex) {
                    Divider(
                        thickness = 1.dp,
                        startIndent = 16.dp,
                        color = OzonTheme.colors.ozSeparator,
                    )
                }
            }
        }
    }
}

@Composable
fun RadioGroup(
    modifier: Modifier = Modifier,
    list: List<LabeledItem>,
    onItemClick: (LabeledItem) -> Unit,
    isDisabled: Boolean = false,
    testTag: String? = null,
) {
    if (list.isEmpty()) return

    // The first item with selected set starts selected, falling back to index 0. For example,
    // flags [false, true, false] give index 1.
    val selectedIndex = list.indexOfFirst { it.selected }.takeIf { it != -1 } ?: 0
    // Keyed on the initially selected item, so the state resets when that item changes by
    // equality, while the user's clicked choice survives ordinary recompositions. For example,
    // flags changing from [false, true] to [true, false] move the key from the second item to the
    // first and reset the state.
    val (selectedItem, setSelectedItem) = remember(list[selectedIndex]) { mutableStateOf(list[selectedIndex]) }

    LazyColumn(
        modifier = modifier.testTag(testTag.orEmpty()),
    ) {
        // Selection is matched with ==, so any rows that compare equal to the selected item all
        // draw as selected.
        itemsIndexed(list) { index, item ->
            Column(
                modifier = Modifier
                    .testTag("listItem_${index}")
                    .clickable {
                        setSelectedItem(item)
                        onItemClick(item)
                    },
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.label,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                        style = OzonTheme.typography.bodyL,
                        color = OzonTheme.colors.ozTextPrimary
                    )
                    if (item is BadgeItem) {
                        // isDisabled is applied here because the Boolean overload takes the flag
                        // exactly as given.
                        RadioButtonWithBadge(item, selected = !isDisabled && item == selectedItem)
                    } else {
                        RadioButton(
                            Modifier.padding(end = 16.dp),
                            selected = !isDisabled && item == selectedItem,
                        )
                    }
                }
                if (index != list.lastIndex) {
                    Divider(
                        thickness = 1.dp,
                        startIndent = 16.dp,
                        color = OzonTheme.colors.ozSeparator,
                    )
                }
            }
        }
    }
}

@Composable
fun RadioButtonWithBadge(item: BadgeItem, selectedItem: LabeledItem) {
    // This public overload does not consider any disabled state; it only checks equality with
    // selectedItem.
    RadioButtonWithBadge(item, selected = item == selectedItem)
}

@Composable
private fun RadioButtonWithBadge(item: BadgeItem, selected: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chip is drawn only for a non-empty badgeLabel; otherwise just the radio shows.
        if (item.badgeLabel.isNotEmpty()) {
            ChipWithText(
                modifier = Modifier.padding(end = 8.dp),
                text = item.badgeLabel,
            )
        }
        RadioButton(
            Modifier.padding(end = 16.dp),
            selected = selected,
        )
    }
}

@Composable
fun RadioButtonWithBadge(item: EmptyModelItem, selectedItem: ModelItem) {
    // Unlike the BadgeItem overloads, this one never draws a chip, only the radio with the same
    // end padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            Modifier.padding(end = 16.dp),
            selected = item == selectedItem,
        )
    }
}

@Preview(showBackground = true, name = "Default preview")
@Composable
fun Preview() {
    // The group is wrapped in OzonTheme because rows read OzonTheme typography and colors.
    OzonTheme {
        // Three sample items and a no-op click handler; clicks in an interactive preview still
        // move the local selection.
        RadioGroup(
            list = listOf(
                StockWarehouseItemPreview("a1", 22, false),
                StockWarehouseItemPreview("a2", 1, true),
                StockWarehouseItemPreview("a3", 22, false),
            ),
            onItemClick = {
            },
        )
    }
}
