/*
 * Immutable UI state for the returns list screen, plus a reducer that turns each action into a new
 * copy of that state. No branch mutates anything. Pagination changes go through the paginator
 * carried by the action, which takes and returns a ComposePaginationState. Loading actions reset
 * or mark the pagination state, AddItems appends a page and switches to content, and errors either
 * mark the list tail or move the whole screen to an error mode.
 */
package ru.renlero.seller.returns.list.master.presentation

import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.presentation.ReturnListViewModel.LoadingType
import ru.renlero.seller.returns.list.master.presentation.model.PaginationValuesVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller_app.R
import app.core.time.UiText
import pagination.ComposePaginationState
import pagination.PaginationReducer
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction2 as Action

data class ReturnListState(
    val mode: ReturnListMode = ReturnListMode.FullLoading,
    val searchText: String = "",
    val filterList: List<ReturnFilterItemVO> = emptyList(),
    val paginationState: ComposePaginationState<ReturnItemVO> = ComposePaginationState(),
    val isRefreshing: Boolean = false,
    val deliveryScheme: DeliverySchemeVO = DeliverySchemeVO.FBS,
    val emptyListMessage: ReturnEmptyListMessageItem? = null,
    val paginationValues: PaginationValuesVO? = null,
) {
    /**
     * Pure function of the current state and the action; callers must keep the returned value,
     * since nothing here changes in place.
     */
    fun reduce(action: Action): ReturnListState =
        when (action) {
            is Action.SearchEntered -> copy(searchText = action.query)

            is Action.FilterClick -> {
                val clickedFilter = action.filterVO

                // Selection is matched by id: with filters a, b, c and a click on b, b becomes
                // selected and a and c are cleared; if no id matches, every filter ends up
                // unselected.
                val updatedFilters = filterList
                    .map { item ->
                        if (item.id == clickedFilter.id) {
                            item.copy(selected = true)
                        } else {
                            item.copy(selected = false)
                        }
                    }
                copy(filterList = updatedFilters)
            }

            is Action.Empty -> {
                // Both the mode and the message come from the action, so the sender decides which
                // empty screen is shown; the refresh indicator is cleared.
                copy(
                    mode = action.mode,
                    isRefreshing = false,
                    emptyListMessage = action.message,
                )
            }

            is Action.Refresh -> {
                copy(
                    mode = ReturnListMode.ReturnListEmptyWithSearch,
                    isRefreshing = false,
                )
            }

            is Action.Retry -> {
                copy(
                    mode = ReturnListMode.ErrorNoConnection,
                    isRefreshing = false,
                )
            }

            is Action.PaginationLoading -> {
                when(action.loadingType) {
                    // Paging inside the list only adds a loading marker through the paginator; the
                    // mode and the refresh flag stay as they are.
                    LoadingType.PAGINATION,
                    LoadingType.PAGINATION_RELOAD ->
                        withPaginationState(
                            action.paginator.addLoading(paginationState)
                        )
                    // Pull-to-refresh shows the refresh indicator, resets the page index and drops
                    // the stored pagination values.
                    LoadingType.P2R ->
                        copy(isRefreshing = true)
                            .withPaginationState(
                                action.paginator.resetPageIndex(paginationState)
                            )
                            .withPaginationValues(null)
                    // Resets the pagination state and shows the full-screen loader; unlike
                    // BELOW_FILTERS, this branch leaves isRefreshing untouched.
                    LoadingType.FULL ->
                        copy(
                            mode = ReturnListMode.FullLoading,
                            paginationState = action.paginator.reset(paginationState)
                        ).withPaginationValues(null)
                    LoadingType.BELOW_FILTERS ->
                        copy(
                            mode = ReturnListMode.LoadingBelowFilters,
                            paginationState = action.paginator.reset(paginationState),
                            isRefreshing = false
                        ).withPaginationValues(null)
                }
            }

            is Action.PaginationError -> {
                // If the paginator reports a trailing placeholder, the no-connection text is
                // attached there through addError and the mode is kept; otherwise the whole screen
                // switches to Error with refreshing cleared.
                if (action.paginator.hasTrailingPlaceholder(paginationState)) {
                    withPaginationState(
                        action.paginator.addError(
                            paginationState,
                            UiText.ResourceText(R.string.error_pagination_no_internet_text)
                        )
                    )
                } else {
                    copy(
                        mode = ReturnListMode.Error,
                        isRefreshing = false
                    )
                }
            }

            is Action.AddFilters -> {
                // A null or empty list leaves the whole state unchanged, including the current
                // filters; this check also guarantees that index 0 exists further down.
                if (action.filters.isNullOrEmpty()) {
                    this
                } else {
                    val newFilters = action.filters.toMutableList()

                    // Selection carries over by id: if b was selected and the new filters are a,
                    // b, c, then b stays selected; if b is missing from the new list, nothing is
                    // selected.
                    val selectedFilterFromState = filterList.find { it.selected }

                    if (selectedFilterFromState != null) {
                        // Only the first filter with a matching id gets selected
                        run loop@{
                            newFilters.forEachIndexed { index, it ->
                                if (it.id == selectedFilterFromState.id) {
                                    newFilters[index] = it.copy(selected = true)
                                    return@loop
                                }
                            }
                        }
                    } else {
                        // With no earlier selection, the first filter becomes the default.
                        newFilters[0] = newFilters[0].copy(selected = true)
                    }

                    copy(filterList = newFilters)
                }
            }
            is Action.AddItems -> {
                val paginator = action.paginator
                val paginationValues = action.paginationValues
                // The last item id comes from paginationValues and is null when the action carries
                // none; after appending, the screen shows content and those values are stored.
                withPaginationState(
                    paginator.appendItems(
                        paginationState = paginationState,
                        newItems = action.items,
                        hasNextPage = action.hasNext,
                        lastItemId = paginationValues?.id,
                    )
                ).copy(mode = ReturnListMode.Content, isRefreshing = false)
                    .withPaginationValues(paginationValues)
            }
        }

    /**
     * Both helpers return copies, so they can be chained after copy() as the P2R and AddItems
     * branches do.
     */
    fun withPaginationValues(paginationValues: PaginationValuesVO?): ReturnListState {
        return copy(paginationValues = paginationValues)
    }

    fun withPaginationState(state: ComposePaginationState<ReturnItemVO>): ReturnListState =
        copy(paginationState = state)
}
