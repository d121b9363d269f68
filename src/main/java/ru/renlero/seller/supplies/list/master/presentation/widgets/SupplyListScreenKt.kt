/*
 * Top-level supplies list screen: it stacks a navigation bar, a spacer and a body picked by
 * state.mode, and turns every user gesture into a SupplyListViewAction passed to onAction.
 * FullLoading shows a shimmer, and the two full error modes show a retry message. Any other mode
 * shows the filter row above a swipe-refresh container that holds the paginated list. The previews
 * render one shared contentViewState, swapping only mode through copy.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewAction
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon
import ru.renlero.uikit.widgets.SpacerH

@Composable
internal fun SupplyListScreen(
    state: SupplyListViewState,
    onAction: (SupplyListViewAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.backgroundSecondary)
    ) {
        // The screen does not navigate by itself; the back arrow only emits BackClicked for the
        // owner of onAction to handle.
        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.supplies_list_title),
            onBackPressed = {
                onAction(SupplyListViewAction.BackClicked)
            },
        )
        SpacerH()
        // The Full modes replace the whole body below the navigation bar, while the else branch
        // catches every remaining mode, such as ListLoading, so filters and list stay visible
        // during list-level states.
        when (state.mode) {
            SupplyListViewState.Mode.FullLoading -> {
                SuppliesScreenShimmer()
            }

            SupplyListViewState.Mode.FullError -> {
                // Both error branches share the icon and the button label and differ only in their
                // texts; both retry with RefreshClicked, which is a separate action from the swipe
                // gesture's PullToRefreshClicked.
                ErrorMessageWithAction(
                    message = R.string.error_reload_failed_message,
                    icon = R.drawable.errors_i,
                    subtitle = R.string.error_reload_failed_description,
                    buttonText = R.string.error_refresh_label,
                    onButtonClicked = {
                        onAction(SupplyListViewAction.RefreshClicked)
                    }
                )
            }

            SupplyListViewState.Mode.FullNetworkError -> {
                ErrorMessageWithAction(
                    message = R.string.error_no_internet_title,
                    icon = R.drawable.errors_i,
                    subtitle = R.string.error_no_internet_description,
                    buttonText = R.string.error_refresh_label,
                    onButtonClicked = {
                        onAction(SupplyListViewAction.RefreshClicked)
                    }
                )
            }

            else -> {
                // The trailing lambda receives the filter id chosen in SuppliesFilters and wraps
                // it in OnFilterClicked.
                SuppliesFilters(modifier = Modifier, items = state.filters) {
                    onAction(SupplyListViewAction.OnFilterClicked(it))
                }
                // The refresh indicator follows state.isRefreshing rather than the gesture, so it
                // stays until the state reports the refresh is over.
                SwipeRefreshWidget(
                    isRefreshing = state.isRefreshing,
                    // pull-to-refresh is disabled while any loading is in progress
                    swipeEnabled = state.mode != SupplyListViewState.Mode.FullLoading &&
                        state.mode != SupplyListViewState.Mode.ListLoading,
                    onRefresh = {
                        onAction(SupplyListViewAction.PullToRefreshClicked)
                    }
                ) {
                    // The list gets mode as well as the pagination state, so it can react to the
                    // modes that reach this branch, and it sends its own actions straight through
                    // onAction.
                    SuppliesList(
                        supplies = state.paginationState,
                        mode = state.mode,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * Shows the screen with contentViewState in its own mode, the default content layout.
 */
@Preview(
    showBackground = true,
)
@Composable
fun SupplyListScreenPreview() {
    // The previews wrap the screen in the theme because the screen reads theme colors for its
    // backgrounds.
    OzonTheme {
        SupplyListScreen(
            state = contentViewState,
            onAction = {}
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun SupplyErrorListScreenPreview() {
    // Only mode is changed here, so the filters and the pagination data stay the same as in the
    // content preview.
    OzonTheme {
        SupplyListScreen(
            state = contentViewState.copy(mode = SupplyListViewState.Mode.FullError),
            onAction = {}
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun SupplyNetworkErrorListScreenPreview() {
    OzonTheme {
        SupplyListScreen(
            state = contentViewState.copy(mode = SupplyListViewState.Mode.FullNetworkError),
            onAction = {}
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun SupplyLoadingListScreenPreview() {
    OzonTheme {
        SupplyListScreen(
            state = contentViewState.copy(mode = SupplyListViewState.Mode.FullLoading),
            onAction = {}
        )
    }
}
