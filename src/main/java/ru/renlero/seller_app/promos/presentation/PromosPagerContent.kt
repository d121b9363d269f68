/*
 * Shows one PromosTab for each entry in state.tabs inside a horizontal pager driven by pagerState,
 * and passes onAction to each tab.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun PromosPagerContent(
    state: PromosListState,
    pagerState: PagerState,
    onAction: (PromosAction) -> Unit,
) {
    // Pages are keyed by tab tag, so a page's state stays with its tab even if the tabs list
    // changes order.
    HorizontalPager(
        count = state.tabs.size,
        state = pagerState,
        key = { index -> state.tabs[index].tag },
    ) { page ->
        PromosTab(state.tabs[page], onAction)
    }
}
