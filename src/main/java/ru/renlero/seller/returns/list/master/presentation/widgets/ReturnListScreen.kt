/*
 * Renders the returns list screen from a ReturnListViewState and reports every user interaction
 * back to the caller as a ReturnListAction through onAction. A navigation bar sits on top,
 * followed by either a loading shimmer or a tab row plus a pager. The tab row and pager share one
 * remembered pager state, and a tab click dispatches TabChange. Each pager page shows the FBS or
 * RFBS list state for its tab. Paging events dispatch a load-next action for that scheme, carrying
 * the last visible index.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller.returns.list.master.presentation.ReturnListViewState
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.TabData
import ru.renlero.uikit.widgets.TabsHolderData
import ru.renlero.uikit.widgets.TabsHolderWithCount
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

/**
 * Stateless apart from the pager position, so it recomposes whenever the caller passes a new
 * state.
 */
@Composable
fun ReturnListScreen(
    state: ReturnListViewState,
    onAction: (ReturnListAction) -> Unit
) {
    // Remembered so the selected page survives recomposition; the same instance goes to the tab
    // row and the pager, which keeps the highlighted tab and the visible page in step.
    val pagerState = rememberPagerState()
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTag = "return_list_screen" },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A tap on the bar dispatches Refresh rather than navigating anywhere.
            NavigationBarWithOptionalIcon(
                title = state.screenTitle.asString(),
                onClick = { onAction(ReturnListAction.Refresh) },
                modifier = Modifier.semantics { testTag = "return_nav_bar" }
            )

            // The shimmer shows only while both schemes are in FullLoading. If either has left it,
            // for example FBS loaded while RFBS is still loading, the tabs and pager appear and
            // each page renders its own state.
            if (state.fbsState.mode == ReturnListMode.FullLoading
                    && state.rfbsState.mode == ReturnListMode.FullLoading) {
                ReturnShimmerWithTabs()
            } else {
                // With exactly one tab the tab row is hidden and the pager shows that page alone;
                // with zero tabs the pager has no pages.
                if (state.tabList.size > 1) {
                    TabsHolderWithCount(
                        tabsHolderData = TabsHolderData(
                            tabs = state.tabList.map {
                                TabData(
                                    text = it.name,
                                    testTag = it.testTag
                                )
                            }
                        ),
                        pagerState = pagerState,
                        isScrollable = false,
                        onTabClick = { switchTabTo ->
                            onAction(ReturnListAction.TabChange(switchTabTo))
                        }
                    )
                }

                // Pages are switched only through the tabs
                HorizontalPager(
                    count = state.tabList.size,
                    state = pagerState,
                    key = { state.tabList[it].code },
                    userScrollEnabled = false
                ) { page ->
                    when (state.tabList[page].code) {
                        // Page content is picked by the tab's code, not its position, so the order
                        // of tabList decides which scheme sits on which page; any other code gives
                        // an empty page.
                        DeliverySchemeVO.FBS -> {
                            // The last visible index is forwarded so the handler can decide
                            // whether another FBS page must be fetched.
                            FbsOrrList(
                                listState = state.fbsState,
                                isReturnDetailEnabled = state.isReturnDetailEnabled,
                                onEmptyShowSearch = {
                                    onAction(ReturnListAction.ShowEmptyWithSearch)
                                },
                                onLoadNextPageIfNeed = { lastVisibleIndexNum ->
                                    onAction(
                                        ReturnListAction.LoadNextFbsPageIfNeeded(
                                            index = lastVisibleIndexNum
                                        )
                                    )
                                },
                                onAction = onAction
                            )
                        }

                        // RFBS reuses the same list widget, with its own list state and its own
                        // paging action.
                        DeliverySchemeVO.RFBS -> {
                            FbsOrrList(
                                listState = state.rfbsState,
                                isReturnDetailEnabled = state.isReturnDetailEnabled,
                                onEmptyShowSearch = {
                                    onAction(ReturnListAction.ShowNoConnection)
                                },
                                onLoadNextPageIfNeed = { lastVisibleIndexNum ->
                                    onAction(
                                        ReturnListAction.LoadNextRfbsPageIfNeeded(
                                            index = lastVisibleIndexNum
                                        )
                                    )
                                },
                                onAction = onAction
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ReturnListTwoTabsScreenPreview() {
    // Wraps the screen in the app theme with a default-constructed state and a no-op handler, so
    // interactions in the preview do nothing.
    OzonTheme {
        ReturnListScreen(state = ReturnListViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun ReturnListOneTabScreenPreview() {
    // Private to this file; renders the same default state as the preview above.
    OzonTheme {
        ReturnListScreen(state = ReturnListViewState(), onAction = {})
    }
}
