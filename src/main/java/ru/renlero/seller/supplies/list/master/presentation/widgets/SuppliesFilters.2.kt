/*
 * Shows a horizontally scrolling row of filter chips on the secondary background, with one lazy
 * item per filter state. Each chip reports only its own id through onFilterClicked, so the caller
 * owns selection and passes back updated isSelected flags.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.seller.supplies.list.master.presentation.model.SupplyFilterState
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SuppliesFilters(
    modifier: Modifier = Modifier,
    filters: List<SupplyFilterState>,
    onFilterClicked: (Int) -> Unit
) {
    LazyRow(
        modifier = modifier.background(OzonTheme.colors.backgroundSecondary)
    ) {
        // Items are added one at a time without keys, so the row tracks them by position;
        // reordering the filters re-binds chips by index.
        filters.forEach { filter ->
            item {
                when (filter) {
                    is SupplyFilterState.BaseSupplyFilterState -> BaseSupplyFilter(
                        title = filter.title,
                        isSelected = filter.isSelected,
                        onFilterClicked = { onFilterClicked(filter.id) }
                    )
                }
            }
        }
    }
}
