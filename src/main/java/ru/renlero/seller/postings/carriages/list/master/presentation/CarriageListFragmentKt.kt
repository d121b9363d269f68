/*
 * Draws the carriage list screen from a CarriageListViewState and reports every user gesture
 * through the onAction callback, so the screen holds no state of its own and the caller decides
 * what each action does. A fixed header of navigation bar, sort field, divider and filter field
 * sits above a pull-to-refresh area, whose body is picked by state.mode. An optional snackbar is
 * drawn over the whole screen. Four previews render the screen with stub states for content,
 * error, no connection and loading.
 */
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.carriages.list.master.presentation.widgets.CarriageListShimmer
import ru.renlero.seller.postings.carriages.list.master.presentation.widgets.CarriageListWidget
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingFilterField
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingSortItemField
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar
import app.core.time.UiText
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageListStubs

@Composable
internal fun CarriageListScreen(state: CarriageListViewState, onAction: (CarriageListAction) -> Unit) {
    // Box stacks its children, so the snackbar added after the Column is drawn on top of the list
    // instead of being pushed below it.
    Box {
        // The column's background matches the navigation bar's background, so the header and the
        // area below it form one surface.
        Column(Modifier.background(OzonTheme.colors.ozBgSecondary)) {
            NavigationBar(
                title = stringResource(id = R.string.postings_available_acts_label),
                titleTextStyle = OzonTheme.typography.bodyLBold,
                titleTextColor = OzonTheme.colors.ozTextPrimary,
                maxLines = 1,
                iconTint = OzonTheme.colors.ozTextPrimary,
                background = OzonTheme.colors.ozBgSecondary,
                icon = painterResource(id = R.drawable.ic_m_back),
                onNavigationClick = { onAction(CarriageListAction.OnCreateActClicked) }
            )
            // The sort label is resolved during composition, so a new sortLabel in the state
            // redraws the value shown in this field.
            PostingSortItemField(
                title = UiText.ResourceText(R.string.carriage_list_date_shipment_label),
                value = state.sortLabel.resolveCompose(),
                onClick = { onAction(CarriageListAction.OnBackClicked) }
            )
            // The 16 dp start indent leaves the divider's left edge open under the sort field;
            // only the rest of the width is drawn.
            Divider(
                thickness = 1.dp,
                startIndent = 16.dp,
                color = OzonTheme.colors.ozBgPrimary
            )
            Spacer(modifier = Modifier.size(10.dp))
            PostingFilterField(
                onClick = { _ -> onAction(CarriageListAction.OnRetry) },
                onClose = { onAction(CarriageListAction.OnRefresh) },
                state = state.filterState
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Swiping is turned off while the mode is Loading, so a pull cannot start a refresh
            // over the shimmer; isRefreshing only controls the spinner.
            SwipeRefreshWidget(
                onRefresh = {
                    onAction(CarriageListAction.OnSearchCleared)
                },
                isRefreshing = state.isRefreshing,
                swipeEnabled = state.mode != CarriageListViewState.Mode.Loading
            ) {
                // Each mode maps to exactly one body. For example, Content hands the whole state
                // and the callback on to CarriageListWidget, which renders the list itself.
                when (state.mode) {
                    CarriageListViewState.Mode.Loading -> CarriageListShimmer(3)
                    CarriageListViewState.Mode.Content -> CarriageListWidget(state, onAction)
                    CarriageListViewState.Mode.NoInternetError -> ErrorMessageWithAction(
                        titleRes = R.string.posting_common_no_connection_title,
                        imageRes = R.drawable.errors,
                        captionRes = R.string.posting_common_no_connection_description,
                        buttonTextRes = R.string.error_refresh_label,
                        onButtonClicked = { onAction(CarriageListAction.OnDismissDialog) }
                    )

                    CarriageListViewState.Mode.Error -> ErrorMessageWithAction(
                        titleRes = R.string.postings_unknown_error_title,
                        imageRes = R.drawable.errors2,
                        captionRes = R.string.carriage_list_show_error_text,
                        buttonTextRes = R.string.postings_refresh_label,
                        onButtonClicked = { onAction(CarriageListAction.OnDismissDialog) }
                    )

                    // The empty case passes no buttonTextRes or onButtonClicked, so the widget's
                    // defaults for those parameters apply here.
                    CarriageListViewState.Mode.Empty -> ErrorMessageWithAction(
                        titleRes = R.string.carriage_list_screen_empty_label,
                        imageRes = R.drawable.ic_notification_order,
                        captionRes = R.string.carriage_list_screen_empty_text
                    )
                }
            }
        }
        // When snackbar is null, nothing is overlaid. Otherwise its uuid is passed as the
        // container's key, so each new snackbar gets a distinct key even if its message is the
        // same.
        state.snackbar?.let {
            SwipeableBradeLinContainer(
                modifier = Modifier.padding(horizontal = 8.dp),
                key = it.uuid,
                onDismiss = { onAction(CarriageListAction.OnLoadMore) }
            ) {
                // The icon colour is resolved with resolve(), while the message text uses
                // resolveCompose().
                Notification(
                    icon = it.iconId,
                    iconTint = it.iconColor.resolve(),
                    text = it.message.resolveCompose()
                )
            }
        }
    }
}

/**
 * Each preview wraps the screen in the theme because the screen reads colours and typography from
 * it. The empty trailing lambda drops every action.
 */
@Preview(showBackground = true)
@Composable
private fun CarriageListScreenPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListStubs.contentState) { }
    }
}

/**
 * Shows the generic error layout, with the errors2 image and the refresh label.
 */
@Preview(showBackground = true)
@Composable
private fun CarriageListScreenErrorPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListStubs.errorState) { }
    }
}

/**
 * Shows the no-connection layout, which differs from the generic error in its title, caption,
 * image and button text.
 */
@Preview(showBackground = true)
@Composable
private fun CarriageListScreenNoInternetPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListStubs.noInternetState) { }
    }
}

/**
 * Renders the shimmer; in this state swiping is off, as set on SwipeRefreshWidget.
 */
@Preview(showBackground = true)
@Composable
private fun CarriageListScreenLoadingPreview() {
    OzonTheme {
        CarriageListScreen(state = CarriageListStubs.loadingState) { }
    }
}
