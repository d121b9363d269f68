/*
 * Immutable state for the supply list screen, replaced by the view model through copy; mode
 * selects which whole-screen or list view is shown, and isRefreshing drives the pull-to-refresh
 * indicator.
 */
package ru.renlero.seller.supplies.list.master.presentation

import pagination.ComposePaginationState
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesFilterItemVO
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO

data class SupplyListViewState(
    val filters: List<SuppliesFilterItemVO> = emptyList(),
    val paginationState: ComposePaginationState<SuppliesItemVO> = ComposePaginationState(),
    val mode: Mode = Mode.FullLoading,
    val isRefreshing: Boolean = false
) {

    enum class Mode {
        FullLoading,
        FullError,
        FullNetworkError,

        ListLoading,
        ListError,
        ListNetworkError,
        ListEmpty,
        Content
    }

}
