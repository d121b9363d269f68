/*
 * Draws the seller's posting list screen from a single PostingListViewState and reports every user
 * interaction as a PostingListAction through onAction; apart from remembered list, scroll and
 * refresh state, it holds nothing of its own. PostingListScreen stacks a navigation bar over a
 * Box. In that Box a swipe-to-refresh area shows one body per mode, and TabsSortAndFilters is
 * drawn on top as a header that moves with list scroll through a nested scroll connection. Every
 * body except the Loading shimmer is padded by the header height so it starts below it. A
 * full-screen loader and a swipeable notification are added when the state asks for them.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import delivery.DateRange
import kotlin.math.roundToInt
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingListViewStateTab
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.R
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.NotificationWithButton
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface
import app.core.time.UiText

/**
 * Built once at file level and reused on every recomposition; it tags the period and sort row
 * passed to PostingSortItemField so UI tests can find it.
 */
val filterRowModifier = Modifier.semantics { testTag = "posting_period_filter_row" }

/**
 * All data comes from state, and the navigation bar, refresh gesture, retry buttons, notification
 * and header all route their events through onAction; the opt-in is needed for
 * testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PostingListScreen(state: PostingListViewState, onAction: (PostingListAction) -> Unit) {

    // height of the collapsing header with tabs, search, sort and filters; the acts row makes it taller
    val topPadding = if (state.isAvailableActsVisible) 279.dp else 235.dp
    Column(
        Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .semantics {
                // Exposes the test tags in this subtree as resource ids, so UI automation that
                // only sees view resource ids can find posting_list_screen and the tags below it.
                testTagsAsResourceId = true
                testTag = "posting_list_screen"
            }
    ) {
        val title = stringResource(R.string.posting_mass_selection_title)
        // The close icon is added only while multiSelectType is not NONE, and tapping it sends
        // PostingsOnMassSelect.
        NavigationBarInterface(
            Modifier.testTag("posting_list_navbar"),
            title,
            actions = {
                if (state.multiSelectType != PostingListViewState.MultiSelectType.NONE) {
                    IconButton(onClick = { onAction(PostingListAction.PostingsOnMassSelect) }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        )
        // The scroll helper works in pixels, so the header height is converted with the current
        // density; for example, 235.dp at a density of 2.0 gives 470 px, and 279.dp gives 558 px.
        val topPaddingPx = with(LocalDensity.current) { topPadding.toPx() }
        val listState = rememberLazyListState()
        // Passed to nestedScroll on the Box below, this connection receives the list's scroll
        // deltas, and its offset positions the header drawn after the refresh area.
        val scrollConnection = ViewTextHelpers.rememberSearchBarScroll(topPaddingPx, listState)
        val headerOffset = scrollConnection.offset
        Box(
            Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .fillMaxSize()
                .nestedScroll(scrollConnection)
        ) {
            // Remembered from isRefreshing and handed to both SwipeRefreshWidget and
            // PostingListWidget, so both work with the same refresh state object.
            val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
            val mode = state.mode
            // The third argument is false only in Loading mode, and the header height is passed in
            // as well. The refresh callback only sends OnPostingListRefreshGesture; isRefreshing
            // changes only when a new state arrives.
            SwipeRefreshWidget(
                Modifier.fillMaxSize(),
                state.isRefreshing,
                mode != PostingListViewState.Mode.Loading,
                topPadding,
                { onAction(PostingListAction.OnPostingListRefreshGesture) },
                swipeRefreshState
            ) {
                // One body is drawn per mode. Loading uses PostingsWithHeaderShimmer with no
                // padding because the real header is skipped in that mode; every other body is
                // pushed down by topPadding because the header is overlaid at the top of the Box.
                when (state.mode) {
                    PostingListViewState.Mode.Loading -> {
                        PostingsWithHeaderShimmer()
                    }
                    // Both error modes send OnTabsRetryClicked and differ only in their texts and
                    // button label.
                    PostingListViewState.Mode.NoInternetError -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.posting_common_no_connection_title,
                            R.drawable.errors_i,
                            R.string.posting_common_no_connection_description,
                            buttonTextRes = R.string.error_refresh_label,
                            onButtonClicked = { onAction(PostingListAction.OnTabsRetryClicked) }
                        )
                    }
                    PostingListViewState.Mode.Error -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.postings_unknown_error_title,
                            R.drawable.errors_i,
                            R.string.postings_load_error,
                            buttonTextRes = R.string.postings_refresh_label,
                            onButtonClicked = { onAction(PostingListAction.OnTabsRetryClicked) }
                        )
                    }
                    // The header stays visible, and a shimmer with 10 placeholder rows is shown
                    // below it.
                    PostingListViewState.Mode.LoadingBelowFilters -> {
                        Box(Modifier.padding(top = topPadding)) {
                            PostingsShimmer(10)
                        }
                    }
                    // The empty modes pass no button text or click handler, so only the icon and
                    // texts are shown.
                    PostingListViewState.Mode.EmptyWithSearch -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.postings_empty_list_with_search_title,
                            R.drawable.ic_notification_order,
                            R.string.postings_empty_list_with_search_description
                        )
                    }
                    // This mode and the delivery method, warehouse and delivery schema modes share
                    // the title and icon and change only the description.
                    PostingListViewState.Mode.EmptyWithStatus -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.postings_list_empty_title,
                            R.drawable.ic_notification_order,
                            R.string.postings_list_empty_list_with_status_description
                        )
                    }
                    PostingListViewState.Mode.EmptyWithDeliveryMethod -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.postings_list_empty_title,
                            R.drawable.ic_notification_order,
                            R.string.postings_list_empty_list_with_method_description
                        )
                    }
                    PostingListViewState.Mode.EmptyWithWarehouse -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.postings_list_empty_title,
                            R.drawable.ic_notification_order,
                            R.string.postings_list_empty_list_with_warehouse_description
                        )
                    }
                    PostingListViewState.Mode.EmptyWithDeliverySchema -> {
                        ErrorMessageWithAction(
                            Modifier.padding(top = topPadding),
                            R.string.postings_list_empty_title,
                            R.drawable.ic_notification_order,
                            R.string.postings_list_empty_list_with_scheme_description
                        )
                    }
                    // topPadding is passed as a plain Int of dp, so 235.dp becomes 235 and 279.dp
                    // becomes 279. Inside this branch mode is Content, so the loading flag is true
                    // only when isRefreshing is; the next flag is true only when multi-select is
                    // off.
                    PostingListViewState.Mode.Content -> {
                        PostingListWidget(
                            state.paginationState,
                            state.itemsToCollapse,
                            listState,
                            topPadding.value.toInt(),
                            state.mode == PostingListViewState.Mode.Loading ||
                                state.mode == PostingListViewState.Mode.LoadingBelowFilters ||
                                state.isRefreshing,
                            swipeRefreshState,
                            state.multiSelectType == PostingListViewState.MultiSelectType.NONE,
                            onAction
                        )
                    }
                }
            }
            // Drawn after the refresh area, so the Box places it above the list. headerOffset is
            // read inside the offset lambda, which lets scroll changes move the header during
            // layout without recomposing; roundToInt turns a value such as -120.6 into -121 whole
            // pixels.
            if (mode != PostingListViewState.Mode.Loading) {
                // the header follows the list scroll through the nested scroll connection
                TabsSortAndFilters(
                    Modifier.offset { IntOffset(0, headerOffset.value.roundToInt()) },
                    state,
                    onAction
                )
            }
        }
    }
    // Emitted after the main column whenever a label is loading, whatever the mode.
    if (state.isLabelLoading) {
        FullscreenLoader()
    }
    // Read into a local so the null check smart-casts; the container sends NotificationClosed when
    // the notification is dismissed.
    val notification = state.snackbar
    if (notification != null) {
        SwipeableBradeLinContainer(
            notification,
            Modifier.padding(horizontal = 8.dp),
            onDismiss = { onAction(PostingListAction.NotificationClosed) }
        ) {
            val buttonText = notification.buttonTextLabel
            val message = notification.message
            val color = notification.iconColor
            val buttonAction = notification.action
            // The button variant needs both a label and an action, so if either is null the plain
            // notification is shown instead. The stored action is cast to PostingListAction before
            // it is sent through onAction.
            if (buttonText != null && buttonAction != null) {
                NotificationWithButton(
                    icon = notification.iconId,
                    color = color.resolve(),
                    text = message.asString(),
                    buttonLabel = buttonText.asString(),
                    buttonAction = { onAction(buttonAction as PostingListAction) }
                )
            } else {
                // When notification.testTag is null, an empty string is used as the tag.
                Notification(
                    Modifier.semantics { testTag = notification.testTag ?: "" },
                    notification.iconId,
                    color.resolve(),
                    message.asString()
                )
            }
        }
    }
}

/**
 * Preview with every tab value and otherwise default state.
 */
@Preview
@Composable
fun PostingListScreenWithTabsPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(tabList = PostingListViewStateTab.values().toList()),
            onAction = {}
        )
    }
}

/**
 * Builds the header from top to bottom: tabs, search with an optional scanner icon, the period and
 * sort row, filters and, when enabled, the acts row. The topPadding in PostingListScreen stands
 * for this height, with 44 dp added for the acts row. Every control only sends actions, and the
 * search field shows state.search and reports each edit.
 */
@Composable
fun TabsSortAndFilters(
    modifier: Modifier = Modifier,
    state: PostingListViewState,
    onAction: (PostingListAction) -> Unit
) {
    Column(modifier.background(OzonTheme.colors.ozBgSecondary)) {
        // A tab tap sends OnPostingDoneButtonClicked with the value the tab passes back.
        PostingListTab(
            tabList = state.tabList,
            selectedIndex = state.selectedTabIndex,
            onClick = { onAction(PostingListAction.OnPostingDoneButtonClicked(it)) }
        )
        Spacer(Modifier.height(6.dp))
        Row(
            Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the search field take whatever row width is left after the optional
            // scanner icon.
            Box(Modifier.weight(1f)) {
                NavbarSearchField(
                    state.search,
                    placeholderRes = R.string.postings_search_placeholder,
                    onInputChanged = { query -> onAction(PostingListAction.OnPostingsSearchTextChanged(query)) }
                )
            }
            // getOrNull keeps an out-of-range selectedTabIndex from throwing: with an empty
            // tabList and index 0 it returns null, and the icon is hidden. The scanner icon
            // appears only when the selected tab is FBS.
            if (state.tabList.getOrNull(state.selectedTabIndex) == PostingListViewStateTab.FBS) {
                HorizontalSpacer(10.dp)
                Icon(
                    painterResource(R.drawable.ic_m_barcode),
                    null,
                    Modifier.clickable { onAction(PostingListAction.OnScannerIconClicked) }
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // Null when no period is set, and then null is passed to the sort row; fixed ranges map to
        // string resources, and a Custom range supplies its own label.
        val dateRangeTitle: UiText? = state.periodFilter?.let { range ->
            when (range) {
                DateRange.Today -> UiText.ResourceText(R.string.postings_sort_pick_today_display)
                DateRange.Yesterday -> UiText.ResourceText(R.string.postings_sort_pick_tomorrow_display)
                DateRange.LastWeek -> UiText.ResourceText(R.string.postings_sort_pick_two_weeks_display)
                DateRange.LastMonth -> UiText.ResourceText(R.string.postings_sort_pick_all_time)
                is DateRange.Custom -> range.customLabel
            }
        }
        PostingSortItemField(
            state.sortPeriodTitle,
            dateRangeTitle?.asString(),
            filterRowModifier,
            { onAction(PostingListAction.OnSortClick) }
        )
        Divider(color = OzonTheme.colors.ozBgPrimary, thickness = 1.dp, startIndent = 16.dp)
        // The third callback looks up the filter whose id equals the tapped field and sends
        // OnFilterChipClicked only when one matches, so nothing is sent when there is no match.
        // Reset sends the filter's id.
        PostingFilterField(
            { onAction(PostingListAction.OnPostingFilterClicked) },
            { filter -> onAction(PostingListAction.OnPostingFilterReset(filter.id)) },
            { field -> state.filterState.filterList.firstOrNull { it.id == field }?.let { onAction(PostingListAction.OnFilterChipClicked(it)) } },
            state.filterState
        )
        // This is the same flag that chooses between 279.dp and 235.dp for topPadding in
        // PostingListScreen, so the header height and the body padding stay in step.
        if (state.isAvailableActsVisible) {
            PostingsActsItemField { onAction(PostingListAction.OnCarriageListClicked) }
        }
    }
}

/**
 * Preview of the screen with an empty tab list.
 */
@Preview
@Composable
private fun PostingListScreenNoTabsPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(tabList = emptyList()),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun PostingListScreenWithTabsErrorPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(
                tabList = PostingListViewStateTab.values().toList(),
                mode = PostingListViewState.Mode.Error
            ),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun PostingListScreenWithTabsNoInternetPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(
                tabList = PostingListViewStateTab.values().toList(),
                mode = PostingListViewState.Mode.NoInternetError
            ),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun PostingListScreenNoTabsErrorPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(
                tabList = emptyList(),
                mode = PostingListViewState.Mode.Error
            ),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun PostingListScreenNoTabsNoInternetPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(
                tabList = emptyList(),
                mode = PostingListViewState.Mode.NoInternetError
            ),
            onAction = {}
        )
    }
}

/**
 * isLabelLoading draws the full-screen loader over the default state.
 */
@Preview
@Composable
private fun PostingListScreenFullLoadingPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(isLabelLoading = true),
            onAction = {}
        )
    }
}

/**
 * LoadingBelowFilters keeps the header and shows the row shimmer under it.
 */
@Preview
@Composable
private fun PostingListScreenLoadingWithTabsPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(
                tabList = PostingListViewStateTab.values().toList(),
                mode = PostingListViewState.Mode.LoadingBelowFilters
            ),
            onAction = {}
        )
    }
}

/**
 * Loading hides the header and shows only PostingsWithHeaderShimmer.
 */
@Preview
@Composable
private fun PostingListScreenNoTabsLoadingPreview() {
    OzonTheme {
        PostingListScreen(
            state = PostingListViewState(
                tabList = emptyList(),
                mode = PostingListViewState.Mode.Loading
            ),
            onAction = {}
        )
    }
}
