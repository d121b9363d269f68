/*
 * Shows languages as a single-choice vertical list with a one-pixel divider between rows. The
 * chosen item lives in remembered local state, seeded from the first item flagged as selected. A
 * row click updates that state before passing the item to the caller.
 */
package ru.renlero.seller.localization.presentation.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.selection.AppLanguageItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun LanguagesRadioGroupWidget(
    modifier: Modifier = Modifier,
    list: List<AppLanguageItem>,
    onItemClick: (AppLanguageItem) -> Unit,
) {
    // Required before indexing, since list[0] on an empty list would throw.
    if (list.isEmpty()) return

    // Falls back to the first item when none is marked as selected
    var initialIndex = list.indexOfFirst { it.isSelected }
    if (initialIndex == -1) {
        initialIndex = 0
    }

    // Keyed on the seeded item, so state resets only when the list's flagged item changes; local
    // clicks otherwise survive recomposition.
    val (selectedItem, setSelectedItem) = remember(list[initialIndex]) { mutableStateOf(list[initialIndex]) }
    LazyColumn(modifier = modifier) {
        itemsIndexed(list, key = { _, item -> item.listKey }) { index, item ->
            LanguageItemWidget(
                item = item,
                selected = item == selectedItem,
                onItemClick = {
                    setSelectedItem(item)
                    onItemClick(item)
                },
            )
            // Dividers only between rows: with three items, indices 0 and 1 get one, index 2 none.
            if (index != list.lastIndex) {
                Divider(color = OzonTheme.colors.ozSeparator, thickness = 1.dp)
            }
        }
    }
}
