/*
 * Renders one tab's scrolling list from a ReviewsState. The caller's header items come first.
 * After them comes exactly one of these: a progress row, a data error, a no-internet error, a
 * no-results message, or the paginated rows. State only flows in. Taps, swipes, refreshes and
 * reached indexes go back out through the callbacks. The scroll position lives in a remembered
 * LazyListState that a flag in the state can reset to the top.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import pagination.PaginationItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerButtonAction

/**
 * The list both tabs share: the tab's header items, then the loading, error or no-results state or
 * the items, each in a swipeable row whose left action starts reading it. Every composed row reports
 * its index through [hasMoreAction]; whether a next page loads is decided where that is handled.
 * [onClearSearchClick] is the action the error states' refresh sends.
 */
@Composable
fun <T> ReviewsAndQuestionsCommonTabItemsList(
    viewState: ReviewsState<T>,
    onHideFilterClick: () -> Unit,
    prependContent: LazyListScope.() -> Unit,
    testTagList: String,
    itemContent: @Composable (T) -> Unit,
    itemSwipeMode: (T) -> SwipeableItemMode,
    onItemSwiped: (T, SwipeableItemState) -> Unit,
    onClearSearchClick: DisclaimerButtonAction,
    mixedDisclaimerButtonAction: (DisclaimerButtonAction) -> Unit,
    hasMoreAction: (Int) -> Unit,
    onStartReadingAction: (T) -> Unit,
) {
    // Remembered across recompositions, so the scroll position survives state updates; the effect
    // below is the only place here that moves it.
    val listState = rememberLazyListState()
    // Keyed on the flag, so the effect reruns only when the flag changes. A true that stays true
    // scrolls once; the state must go false and back to true to scroll again.
    LaunchedEffect(viewState.shouldScrollListToTop) {
        if (viewState.shouldScrollListToTop) listState.animateScrollToItem(0)
    }
    val items = viewState.paginationState.items
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(testTagList),
        state = listState
    ) {
        // Header items are added before the state branches, so they show in every state, loading
        // and errors included.
        prependContent()
        // Read into a local so the smart cast to non-null holds inside the no-results branch.
        val emptyMsgResId = viewState.emptyMsgResId
        when {
            // The branches are checked in order. Loading wins over both errors, and errors win
            // over the items: with isLoading and isError both true, only the progress row shows.
            // An empty list with no message resource falls through to the items branch and shows
            // nothing after the header.
            viewState.isLoading -> item { Progress() }
            viewState.isError -> addDataError { mixedDisclaimerButtonAction(onClearSearchClick) }
            viewState.isNoInternetError -> addNoInternetError { mixedDisclaimerButtonAction(onClearSearchClick) }
            items.isEmpty() && emptyMsgResId != null -> addNoResultsError(emptyMsgResId)
            else -> itemsIndexed(items, key = { _, item -> item.key }) { index, item ->
                LaunchedEffect(index) { hasMoreAction(index) }
                // Rows are keyed by item key, so each row's swipe state follows its item when
                // pages are added. The index effect fires each time a row enters the composition,
                // so scrolling back over row 19 reports 19 again. Only real items get the swipe
                // container; loading and error placeholders are neither swipeable nor tagged.
                when (item) {
                    is PaginationItem.Item -> SwipeableItemContainer(
                        modifier = Modifier.testTag("listItem_$index"),
                        content = { itemContent(item.value) },
                        item = Pair(item.value, item.key),
                        itemsToCollapse = viewState.itemsToCollapse,
                        mode = itemSwipeMode(item.value),
                        onItemCollapsed = {},
                        onSwiped = onItemSwiped,
                        leftBackgroundColor = OzonTheme.colors.ozAccentPrimaryLight,
                        leftClick = onStartReadingAction,
                        leftContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                        leftIcon = R.drawable.ic_m_confirmed,
                        leftText = R.string.review_swipe_action_read,
                        rightBackgroundColor = OzonTheme.colors.ozAccentPrimaryLight,
                        rightClick = {},
                        rightContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                        rightIcon = R.drawable.ic_m_confirmed,
                        rightText = R.string.review_swipe_action_read,
                    )
                    is PaginationItem.LoadingItem -> Progress()
                    is PaginationItem.ErrorItem -> Text(item.localize())
                }
            }
        }
    }
}
