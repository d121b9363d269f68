/*
 * Renders the promotions list screen from a view state and reports user intents through a single
 * action callback. A top navigation bar raises back and filter actions. A tab strip and a
 * horizontal pager are built from the same tab list and driven by one shared pager state, so
 * selecting a tab and swiping a page stay in step. Each page delegates its content to a per-tab
 * widget. Preview functions render the screen with a default state.
 */
package ru.renlero.seller.promos.list.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.promo2.PromoTab
import ru.renlero.seller.promos.list.presentation.model.TabTag
import ru.renlero.seller.promos.list.presentation.widgets.PromosTab
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.TabData
import ru.renlero.uikit.widgets.TabsHolderData
import ru.renlero.uikit.widgets.TabsHolderWithCount
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
internal fun PromosListScreen(viewState: PromoListViewState, onAction: (PromoListAction) -> Unit) {
    // This single pager state is passed to both the tab strip and the pager, which keeps the
    // selected tab and the visible page in sync.
    val state = rememberPagerState()

    Column(modifier = Modifier
        .fillMaxSize()
        .testTag("promos_list_screen")) {

        NavigationBarWithOptionalIcon(
            title = stringResource(id = R.string.promos_title),
            onBackClick = remember(onAction) { { onAction(PromoListAction.BackClicked) } },
            icon = {
                IconButton(
                    onClick = remember(onAction) { { onAction(PromoListAction.FilterClicked) } },
                    modifier = Modifier
                        .size(48.dp)
                        .testTag("promo_filter_button")
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_filters_70_24), contentDescription = null)
                }
            },
            modifier = Modifier.testTag("promo_list_navbar")
        )

        // Each when below has no else branch, so it must cover every tab subtype and tag. Adding
        // one without a branch here stops compilation.
        val tabs = viewState.tabs.map { promoListTab ->
            val context = OzonTheme.context
            TabData(
                text = context.getString(
                    when (promoListTab) {
                        is PromoTab.PromoTabAvailable -> R.string.promos_available_tab_title
                        is PromoTab.PromoTabParticipating -> R.string.promos_participating_tab_title
                        is PromoTab.PromoTabEnded -> R.string.promos_ended_tab_title
                    },
                ),
                testTag = when (promoListTab.tag) {
                    TabTag.TAG_AVAILABLE -> "promo_tab_available_"
                    TabTag.TAG_PARTICIPATING -> "promo_tab_participating"
                    TabTag.TAG_ENDED -> "promo_tab_ended"
                }
            )
        }
        // Scrollable mode lets the strip hold more tabs than fit the screen width.
        TabsHolderWithCount(
            TabsHolderData(tabs),
            pagerState = state,
            isScrollable = true
        )

        // The page count follows the tab list, so page index i always maps to viewState.tabs[i].
        // For tabs [Available, Ended], page 1 is keyed TAG_ENDED. The key lambda is rebuilt
        // whenever viewState changes, so it never reads a stale list.
        HorizontalPager(
            count = viewState.tabs.size,
            state = state,
            // Pages are keyed by their tab tag
            key = remember(viewState) { { page: Int -> viewState.tabs[page].tag } }
        ) { page ->
            val promoListTab = viewState.tabs[page]
            // The same onAction is passed down, so actions raised inside a tab reach the screen's
            // handler.
            PromosTab(promoListTab, viewState.isNewHitchTrackingEnabled, onAction)
        }
    }
}

/**
 * Renders the screen with a default-constructed view state and an action handler that ignores
 * every action.
 */
@Preview
@Composable
private fun PromosListPreview() {
    OzonTheme {
        PromosListScreen(viewState = PromoListViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun ErrorPreview() {
    OzonTheme {
        PromosListScreen(viewState = PromoListViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun EmptyPreview() {
    OzonTheme {
        PromosListScreen(viewState = PromoListViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun LoadingPreview() {
    OzonTheme {
        PromosListScreen(viewState = PromoListViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun NoInternetPreview() {
    OzonTheme {
        PromosListScreen(viewState = PromoListViewState(), onAction = {})
    }
}
