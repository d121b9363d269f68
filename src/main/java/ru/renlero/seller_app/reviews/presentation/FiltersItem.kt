/*
 * A lazy-list item that reads the filters, sorts and counter from ReviewsState and passes them to
 * FiltersField. Each of the widget's callbacks becomes a matching ReviewAction sent to onEvent,
 * and the lambdas are remembered per handler.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.renlero.seller_app.reviews.presentation.widgets.FiltersField

internal class FiltersItem(
    private val state: ReviewsState,
    private val onEvent: (ReviewAction) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
    val filters = state.filters
    val sorts = state.sorts
    val counter = state.counter
    // True when at least one filter or sort is selected. With both lists empty or nothing selected
    // it is false.
    val isFilterOrSortSelected = filters.any { it.selected } || sorts.any { it.selected }
    FiltersField(
    onClicked = remember(onEvent) { { onEvent(ReviewAction.FilterClicked) } },
    filters = filters,
    sorts = sorts,
    innerFilter = counter,
    onFilterSelected = remember(onEvent) { { index: Int -> onEvent(ReviewAction.IndexSelected(index)) } },
    onInnerFilterSelected = remember(onEvent) { { f: Int -> onEvent(ReviewAction.CounterSelected(f)) } },
    isFilterOrSortSelected = isFilterOrSortSelected,
    onFiltersReset = remember(onEvent) { { onEvent(ReviewAction.FiltersReset) } })
    }
}
