/*
 * No-argument callback that reports the pager's current page as PromosAction.TabSelected with that
 * tab's tag.
 */
package ru.renlero.seller_app.promos.presentation

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class SelectCurrentTabAction(
    private val onAction: (PromosAction) -> Unit,
    private val state: PromosListState,
    private val pagerState: PagerState,
) : () -> Unit {

    override operator fun invoke() {
        // currentPage is read when the callback is invoked, so it must be a valid index into the
        // state captured at construction.
        onAction(PromosAction.TabSelected(state.tabs[pagerState.currentPage].tag))
    }
}
