/*
 * Shows the return filters as a horizontally scrolling row of tags, one per ReturnFilterItemVO,
 * each active when its selected flag is set; the widget holds no selection state, so highlighting
 * changes only when the caller supplies a new list.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Tag

@Composable
fun ReturnFilterWidget(filterList: List<ReturnFilterItemVO>, onFilterClicked: (ReturnFilterItemVO) -> Unit) {
    LazyRow {
        item { }
        // The index is ignored; each tag gets 4 dp end padding to space it from the next, and its
        // click lambda captures that tag's own filter for onFilterClicked.
        itemsIndexed(filterList){ _, filter ->
            Tag(
                modifier = Modifier.padding(end = 4.dp),
                text = filter.name,
                isActive = filter.selected,
                onClick = { onFilterClicked(filter) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ReturnFilterWidgetPreview() {
    OzonTheme {

    }
}
