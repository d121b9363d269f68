/*
 * Chooses what the returns area shows from the given ReturnListMode: a no-connection or generic
 * error panel, an empty-state message, a loading shimmer, or, for any other mode, a search panel
 * and filter chips stacked above the paged list. Search, filter and retry input goes back through
 * onAction, wrapped in ReturnListAction values. Page loading is driven separately by
 * nextPageIfNeeded, which is handed straight to ReturnList together with paginationState.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pagination.ComposePaginationState
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ReturnListWithFilters(
    mode: ReturnListMode,
    emptyListItem: ReturnEmptyListMessageItem? = null,
    searchText: String,
    filterList: List<ReturnFilterItemVO>,
    paginationState: ComposePaginationState<ReturnItemVO>,
    isLoading: Boolean = false,
    onLinkClick: (() -> Unit)? = null,
    nextPageIfNeeded: (lastIndex: Int) -> Unit,
    onAction: (ReturnListAction) -> Unit
) {
    // Exactly one branch draws per recomposition, so the search and filter header exists only in
    // the else branch; the error, empty and full-loading modes replace the whole area instead of
    // sitting under the header.
    when (mode) {
        ReturnListMode.ErrorNoConnection -> {
            ErrorMessageContent(
                title = stringResource(R.string.error_no_internet_title),
                image = painterResource(R.drawable.errors_wi_fi),
                caption = stringResource(R.string.error_no_internet_description),
                background = OzonTheme.colors.ozBgPrimary,
                buttonText = stringResource(R.string.error_refresh_label),
                onButtonClick = { onAction(ReturnListAction.SearchQuery) }
            )
        }

        // Both error panels differ only in text and image, and each retry button sends
        // SearchQuery, so retry goes through the same action as a search request.
        ReturnListMode.Error -> {
            ErrorMessageContent(
                title = stringResource(R.string.error_reload_failed_message),
                image = painterResource(R.drawable.errors_i),
                caption = stringResource(R.string.error_reload_failed_description),
                background = OzonTheme.colors.ozBgPrimary,
                buttonText = stringResource(R.string.error_refresh_label),
                onButtonClick = { onAction(ReturnListAction.SearchQuery) }
            )
        }

        ReturnListMode.ReturnListEmpty -> {
            // With a null emptyListItem, which is the default, this branch draws nothing and the
            // area stays blank.
            if (emptyListItem != null) {
                NoReturnItemsWidget(
                    messageItem = emptyListItem,
                    onLinkClickAction = onLinkClick
                )
            }
        }

        // Full loading shows only the shimmer placeholder, with no search header above it.
        ReturnListMode.FullLoading -> {
            ReturnItemListShimmer()
        }

        else -> {
            // The outer column paints the list area with the primary background, while the inner
            // column paints the header band with the secondary one, so the two are set apart
            // visually.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(OzonTheme.colors.ozBgPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(OzonTheme.colors.ozBgSecondary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Spacers of 12, 10 and 12 dp pad the header: above the search panel, between
                    // it and the filter chips, and below the chips.
                    columnSpacerHeight(12.dp)
                    ReturnSearchPanel(
                        searchText = searchText,
                        searchAction = { onAction(ReturnListAction.SearchChanged(it)) },
                        toFilterDialog = { onAction(ReturnListAction.Dismiss) }
                    )
                    columnSpacerHeight(10.dp)
                    ReturnFilterWidget(
                        filterList = filterList,
                        onFilterClicked = { onAction(ReturnListAction.FilterClick(it)) }
                    )
                    columnSpacerHeight(12.dp)
                }
                // ReturnList still gets mode and emptyListItem, so its own handling of them
                // applies inside this branch; isLoading becomes its refreshing flag, and
                // onLinkClick, the same callback the empty-state link uses, is passed as its
                // refresh handler.
                ReturnList(
                    mode = mode,
                    emptyMessage = emptyListItem,
                    paginationState = paginationState,
                    isRefreshing = isLoading,
                    onAction = onAction,
                    onRefresh = onLinkClick,
                    nextPageIfNeeded = nextPageIfNeeded
                )
            }
        }
    }
}
