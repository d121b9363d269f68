@file:JvmName("CarriageListFragmentKt")

package ru.renlero.seller.postings.carriages.list.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.m_2
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.carriages.list.master.presentation.widgets.CarriageListShimmer
import ru.renlero.seller.postings.carriages.list.master.presentation.widgets.CarriageListWidget
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingFilterField
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingSortItemField
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar
import app.core.time.UiText

/**
 * Stateless screen: everything shown comes from state, and every user input leaves only through
 * onAction, so the screen holds no state of its own.
 */
@Composable
internal fun CarriageListScreen(state: CarriageListViewState, onAction: (CarriageListAction) -> Unit) {
    // A Box, so that the snackbar drawn after the Column sits on top of the list instead of
    // pushing it down.
    Box {
        // Uses the same colour as the NavigationBar background, so the bar and the body read as
        // one surface.
        Column(Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            NavigationBar(
                title = stringResource(id = R.string.postings_available_acts_label),
                titleTextStyle = OzonTheme.typography.bodyLBold,
                titleColor = OzonTheme.colors.ozTextPrimary,
                maxTitleLines = 1,
                titleAlign = m_2(3),
                buttonColor = OzonTheme.colors.ozTextPrimary,
                background = OzonTheme.colors.ozBgSecondary,
                navigateBackIcon = painterResource(id = R.drawable.ic_m_back),
                navigateBack = { onAction(CarriageListAction.OnBackClicked) }
            )
            PostingSortItemField(
                label = UiText.ResourceText(R.string.carriage_list_date_shipment_label),
                sortLabel = state.sortLabel.resolveCompose(),
                onClick = { onAction(CarriageListAction.OnSortClicked) }
            )
            Divider(
                thickness = 1.dp,
                startIndent = 16.dp,
                color = OzonTheme.colors.ozBgPrimary
            )
            Spacer(modifier = Modifier.size(10.dp))
            PostingFilterField(
                changeFilterState = { _ -> onAction(CarriageListAction.OnRetry) },
                onSearchTextChange = { onAction(CarriageListAction.OnRefresh) },
                filterState = state.filterState
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Every mode, including the error and empty ones, renders inside the refresh
            // container, so pull-to-refresh stays available from any state.
            SwipeRefreshWidget(
                onRefresh = {
                    onAction(CarriageListAction.OnSearchCleared)
                },
                showLoader = state.isRefreshing,
                canRefresh = state.mode != CarriageListViewState.Mode.Loading
            ) {
                when (state.mode) {
                    CarriageListViewState.Mode.Loading -> CarriageListShimmer(3)
                    CarriageListViewState.Mode.Content -> CarriageListWidget(state, onAction)
                    CarriageListViewState.Mode.NoInternetError -> ErrorMessage(
                        title = R.string.posting_common_no_connection_title,
                        image = R.drawable.errors,
                        description = R.string.posting_common_no_connection_description,
                        buttonText = R.string.error_refresh_label,
                        onButtonClick = { onAction(CarriageListAction.OnDismissDialog) }
                    )

                    CarriageListViewState.Mode.Error -> ErrorMessage(
                        title = R.string.postings_unknown_error_title,
                        image = R.drawable.errors2,
                        description = R.string.carriage_list_show_error_text,
                        buttonText = R.string.postings_refresh_label,
                        onButtonClick = { onAction(CarriageListAction.OnDismissDialog) }
                    )

                    // Empty has no button, so leaving this state relies on the surrounding
                    // pull-to-refresh.
                    CarriageListViewState.Mode.Empty -> ErrorMessage(
                        title = R.string.carriage_list_screen_empty_label,
                        image = R.drawable.ic_notification_order,
                        description = R.string.carriage_list_screen_empty_text
                    )
                }
            }
        }
        // Shown only while state.snackbar is non-null.
        state.snackbar?.let {
            SwipeableBradeLinContainer(
                modifier = Modifier.padding(horizontal = 8.dp),
                key = it.uuid,
                onDismiss = { onAction(CarriageListAction.OnLoadMore) }
            ) {
                Notification(
                    iconId = it.iconId,
                    iconColor = it.iconColor.resolveColor(),
                    title = it.message.resolveCompose()
                )
            }
        }
    }
}

/**
 * Each preview reuses the stub and swaps only the mode, with a no-op onAction, so every branch of
 * the mode switch can be checked in isolation.
 */
@Preview(showBackground = true)
@Composable
private fun CarriageListScreenPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListViewState.stub) { }
    }
}

@Preview(showBackground = true)
@Composable
private fun CarriageListScreenErrorPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListViewState.stub.copy(mode = CarriageListViewState.Mode.Error)) { }
    }
}

@Preview(showBackground = true)
@Composable
private fun CarriageListScreenNoInternetPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListViewState.stub.copy(mode = CarriageListViewState.Mode.NoInternetError)) { }
    }
}

@Preview(showBackground = true)
@Composable
private fun CarriageListScreenLoadingPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListViewState.stub.copy(mode = CarriageListViewState.Mode.Loading)) { }
    }
}
