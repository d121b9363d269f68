/*
 * Shows the return list inside a pull-to-refresh container and passes the mode, search text,
 * filters, empty-list message and pagination from ReturnListState to ReturnListWithFilters.
 * Pulling to refresh sends ReturnListAction.LoadingStarted through onAction.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller.returns.list.master.presentation.ReturnListState
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget

/**
 * Link clicks go to linkButtonClick, page requests to loadNextPageAction and all other events to
 * onAction.
 */
@Composable
fun ColumnScope.ListScreen(
    state: ReturnListState,
    isFilterVisible: Boolean = false,
    linkButtonClick: () -> Unit,
    loadNextPageAction: (Int) -> Unit,
    onAction: (ReturnListAction) -> Unit
) {
    // Refresh is disabled while the mode is FullLoading. Keying remember on onAction keeps the
    // same refresh lambda across recompositions until onAction changes.
    SwipeRefreshWidget(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = state.isRefreshing,
        isEnabled = state.mode != ReturnListMode.FullLoading,
        onRefresh = remember(onAction) {
            { onAction(ReturnListAction.LoadingStarted) }
        }
    ) {
        ReturnListWithFilters(
            mode = state.mode,
            emptyListItem = state.emptyListMessage,
            searchText = state.searchText,
            filterList = state.filterList,
            paginationState = state.paginationState,
            onLinkClick = linkButtonClick,
            nextPageIfNeeded = loadNextPageAction,
            onAction = onAction
        )
    }
}
