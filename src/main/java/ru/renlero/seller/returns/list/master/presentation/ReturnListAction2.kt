/*
 * Actions that ReturnListState.reduce applies to one delivery scheme's return list. Pagination
 * actions carry the PaginationReducer they come from, along with any load results. Others cover
 * the empty result and the loaded filters. The rest are user events: refresh, retry, a filter tap
 * and an entered search query.
 */
package ru.renlero.seller.returns.list.master.presentation

import pagination.PaginationReducer
import ru.renlero.seller.returns.list.master.presentation.model.PaginationValuesVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode

sealed class ReturnListAction2 {
    /**
     * Pairs the paginator with the kind of load under way, as given by
     * ReturnListViewModel.LoadingType.
     */
    data class PaginationLoading(
        val paginator: PaginationReducer<ReturnItemVO>,
        val loadingType: ReturnListViewModel.LoadingType
    ) : ReturnListAction2()

    data class PaginationError(
        val paginator: PaginationReducer<ReturnItemVO>
    ) : ReturnListAction2()

    /**
     * hasNext tells whether another page may follow these items; paginationValues may be null.
     */
    data class AddItems(
        val paginator: PaginationReducer<ReturnItemVO>,
        val hasNext: Boolean,
        val items: List<ReturnItemVO>,
        val paginationValues: PaginationValuesVO?
    ) : ReturnListAction2()

    /**
     * Both the list mode and an optional message describing the empty list are carried.
     */
    data class Empty(
        val mode: ReturnListMode,
        val message: ReturnEmptyListMessageItem?
    ) : ReturnListAction2()

    data class AddFilters(
        val filters: List<ReturnFilterItemVO>?
    ) : ReturnListAction2()

    /**
     * Refresh and Retry are singletons with no payload, so any two instances compare equal.
     */
    object Refresh : ReturnListAction2()

    object Retry : ReturnListAction2()

    data class FilterClick(val filterVO: ReturnFilterItemVO) : ReturnListAction2()

    data class SearchEntered(val query: String) : ReturnListAction2()
}
