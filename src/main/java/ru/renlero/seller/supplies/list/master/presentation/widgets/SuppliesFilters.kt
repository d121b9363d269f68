/*
 * Draws a horizontally scrolling row of filter tags and passes the id of a clicked tag to the
 * caller. This widget holds no selection state. Each tag shows its item's selected flag, so the
 * caller must supply an updated list for the highlight to move. A preview renders four sample
 * tags.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesFilterItemVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Tag

@Composable
fun SuppliesFilters(
    modifier: Modifier = Modifier,
    items: List<SuppliesFilterItemVO>,
    onItemSelected: (Int) -> Unit,
) {
    LazyRow(modifier = modifier) {
        // The leading 10 dp spacer insets the first tag from the start edge and scrolls away with
        // the tags.
        item {
            Spacer(Modifier.width(10.dp))
        }

        itemsIndexed(items) { _, item ->
            val tagModifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 8.dp)

            // Keying remember on the callback and the item keeps one click handler across
            // recompositions until either changes.
            val onTagClicked = remember(onItemSelected, item) {
                { onItemSelected.invoke(item.id) }
            }

            Tag(
                modifier = tagModifier,
                text = item.name,
                isSelected = item.selected,
                onClick = onTagClicked,
            )
        }
    }
}

@Composable
fun SuppliesFiltersPreview() {
    OzonTheme {
        SuppliesFilters(
            modifier = Modifier
                .fillMaxWidth(),
            items = listOf(
                SuppliesFilterItemVO(name = "На согласовании", selected = false),
                SuppliesFilterItemVO(name = "К отгрузке", selected = true),
                SuppliesFilterItemVO(name = "В доставке", selected = false),
                SuppliesFilterItemVO(
                    name = "Официально очень длинное название", selected = false
                ),
            ),
            onItemSelected = { }
        )
    }
}
