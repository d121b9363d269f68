/*
 * Holds the immutable screen state for a paged list of postings. It covers filters, tabs, search,
 * swipe and selection flags, plus a Mode that picks the content, empty, error or loading view.
 * Every update returns a new copy, so callers must keep the returned value. Mode and previousMode
 * work as a pair: applyFilters and withSnackbar leave a loading mode by falling back to
 * previousMode. reset and withSnackbar both clear the pending taskId and the isWaitingResponse
 * flag.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import delivery.DateRange
import delivery.PostingsFilterItem
import pagination.ComposePaginationState
import postings.item.PostingItem
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingListViewStateTab
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingFilterFieldState
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ui.sideeffect.SideEffectVO
import app.core.time.UiText

/**
 * Every field has a default, so a state built with no arguments is a valid starting point;
 * previousMode is read only while mode is Loading or LoadingBelowFilters.
 */
data class PostingListViewState(
    val filterState: PostingFilterFieldState = PostingFilterFieldState(),
    val isAvailableActsVisible: Boolean = false,
    val isRefreshing: Boolean = false,
    val itemsToCollapse: List<String> = emptyList(),
    val lastHalfExpandedItemId: String? = null,
    val mode: Mode = Mode.Loading,
    val paginationState: ComposePaginationState<PostingItem> = ComposePaginationState(),
    val periodFilter: DateRange? = null,
    val previousMode: Mode = Mode.Loading,
    val search: String = "",
    val selectedTabIndex: Int = 0,
    val selectionItem: DateRange? = null,
    val shouldCheckPermission: Boolean = false,
    val snackbar: SideEffectVO? = null,
    val sortPeriodTitle: UiText = UiText.EMPTY,
    val swipeItemState: Pair<SwipeableItemState?, String?> = Pair(null, null),
    val tabList: List<PostingListViewStateTab> = emptyList(),
    val multiSelectType: MultiSelectType = MultiSelectType.NONE,
    val isNewHitchTrackingEnabled: Boolean = false,
    val isWaitingResponse: Boolean = false,
    val taskId: String? = null,
    val isNeedCancelTotalTime: Boolean = false,
    val isError: Boolean = false,
    val switchTabsErrorDialog: SideEffectVO? = null,
    val isTabChangedByUser: Boolean = false,
    val showScrollFab: Boolean = false,
    val isCheckingExemplarMark: Boolean = false,
    val isLabelLoading: Boolean = false,
) {

    /**
     * Queues id for collapse along with any currently half-expanded item, then clears
     * lastHalfExpandedItemId; for example, list ["a"], half-expanded "b" and id "c" give ["a",
     * "c", "b"] and null, and duplicates are not filtered out.
     */
    fun addItemToCollapse(id: String) = copy(
        itemsToCollapse =
            itemsToCollapse.toMutableList()
                .apply {
                    add(id)
                    if (lastHalfExpandedItemId != null) {
                        add(lastHalfExpandedItemId)
                    }
                },
        lastHalfExpandedItemId = null,
    )

    /**
     * Drops the pending task so no response is awaited, leaving every other field unchanged.
     */
    fun reset(): PostingListViewState = copy(isWaitingResponse = false, taskId = null)

    fun setRefreshing(value: Boolean): PostingListViewState {
        return copy(isAvailableActsVisible = value)
    }

    /**
     * Rebuilds the filter field from the new list and, if a load was running, restores
     * previousMode; any other mode is kept.
     */
    fun applyFilters(filters: List<PostingsFilterItem>): PostingListViewState {
        return copy(
            filterState = PostingFilterFieldState(filters),
            mode =
                when (mode) {
                    // If previousMode is itself Loading, the state stays in Loading.
                    Mode.Loading, Mode.LoadingBelowFilters -> previousMode
                    else -> mode
                },
        )
    }

    /**
     * Unlike applyFilters, leaves mode untouched, so a loading state stays loading.
     */
    fun replaceFilters(filters: List<PostingsFilterItem>): PostingListViewState {
        return copy(filterState = PostingFilterFieldState(filters))
    }

    /**
     * Ends the refresh, any loading mode and the pending task while attaching the side effect; for
     * example, LoadingBelowFilters with previousMode Content becomes Content.
     */
    fun withSnackbar(sideEffect: SideEffectVO): PostingListViewState {
        return copy(
            isRefreshing = false,
            mode =
                when (mode) {
                    Mode.Loading, Mode.LoadingBelowFilters -> previousMode
                    else -> mode
                },
            snackbar = sideEffect,
            isWaitingResponse = false,
            taskId = null,
        )
    }

    fun withSearch(s: String?): PostingListViewState =
        copy(
            itemsToCollapse = itemsToCollapse.toMutableList().apply { lastHalfExpandedItemId?.let { add(it) } },
            lastHalfExpandedItemId = s,
        )

    fun withPaginationState(paginationState: ComposePaginationState<PostingItem>): PostingListViewState =
        copy(paginationState = paginationState)

    enum class MultiSelectType {
        ARBITRATION, PRINT_LABEL, NONE,
    }

    enum class Mode {
        Content,
        EmptyWithDeliveryMethod,
        EmptyWithDeliverySchema,
        EmptyWithSearch,
        EmptyWithStatus,
        EmptyWithWarehouse,
        Error,
        Loading,
        LoadingBelowFilters,
        NoInternetError,
    }

    companion object {
        /**
         * Equal to a default-built state, since Loading is already the default mode.
         */
        val EMPTY = PostingListViewState(mode = Mode.Loading)
    }
}
