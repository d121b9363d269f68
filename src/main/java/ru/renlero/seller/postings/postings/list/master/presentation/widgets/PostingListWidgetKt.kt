/*
 * Renders the postings list as a lazy column with swipe-to-refresh, paging rows and swipeable
 * posting rows, and reports every user interaction upward through the single onAction callback.
 * Touch handling on the column reports scrolling for the whole length of each gesture, so the
 * caller can react to the list being touched or moved. Each posting row may carry a date header
 * and a swipe container with left and right actions. A derived index picks one visible row to play
 * a teaser animation once scrolling stops, and a pagination request fires when the row five from
 * the end is composed.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import marker.ItemMarker
import pagination.ComposePaginationState
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.TeaserAnimationState
import ru.renlero.seller_app.core.ui.model.HorizontalOrientation
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.seller_app.core.ui.compose.utils.disableMultitouch
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerWithButton
import ru.renlero.uikit.widgets.DisclaimerPreset

/**
 * Shared modifier for the pagination error disclaimer, built once at top level so every error row
 * reuses the same semantics test tag.
 */
val paginationErrorModifier = Modifier
    .semantics { testTag = "posting_pagination_error" }

@Composable
@Suppress("LongMethod")
fun PostingListWidget(
    paginationState: ComposePaginationState<PostingItem>,
    itemsToCollapse: List<String>,
    scrollState: LazyListState,
    topPadding: Int,
    isDisabled: Boolean,
    refreshState: SwipeRefreshState,
    isRefreshEnabled: Boolean,
    onAction: (PostingListAction) -> Unit
) {
    // Index of the first visible item with a mandatory mark, shifted by 3; -1 - 3 while scrolling or if none is visible
    val mandatoryMarkIndexInView = remember(paginationState.teaserIds) {
        // The remember key rebuilds this derived state when teaserIds changes, and derivedStateOf
        // recalculates it from the scroll flag and visible items. Example: first visible marked
        // row at index 10 gives 7; no marked row, or a scroll in progress, gives -4, which never
        // matches a row index.
        derivedStateOf {
            val first = if (scrollState.isScrollInProgress) {
                -1
            } else {
                // Visible items are matched to teaser ids by their lazy-list key, which is the
                // same item.key supplied to itemsIndexed below.
                scrollState.layoutInfo.visibleItemsInfo
                    .firstOrNull { paginationState.teaserIds.contains(it.key) }?.index ?: -1
            }
            first - 3
        }
    }

    // Date header styling: full width on the primary background, with more space below the text
    // (12dp) than above it (4dp).
    val dateModifier = Modifier
        .fillMaxWidth()
        .background(OzonTheme.colors.ozBgPrimary)
        .padding(
            start = 16.dp,
            top = 4.dp,
            end = 16.dp,
            bottom = 12.dp,
        )
    // Posting rows use the secondary background, which sets them apart from the primary-colored
    // list and date headers.
    val itemModifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)

    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary)
            .pointerInput(Unit) {
                // forEachGesture restarts this block after each gesture ends, so every new touch
                // sequence is tracked the same way.
                forEachGesture {
                    // The gesture coroutine's context is captured here, outside
                    // awaitPointerEventScope, so the loop below can check whether that coroutine
                    // is still active.
                    val gestureContext = coroutineContext
                    awaitPointerEventScope {
                        // Sent once as the gesture starts, before the first pointer event arrives,
                        // so a single tap is also reported.
                        onAction(PostingListAction.OnPostingRefreshListScroll)
                        var event = awaitPointerEvent()
                        while (true) {
                            // Only the first pointer is handled, the others are consumed
                            if (event.changes.size > 1) {
                                event.changes.drop(1).forEach { it.consume() }
                            }
                            // The loop ends once no pointer is pressed or the gesture coroutine
                            // has been cancelled; otherwise it keeps reporting.
                            val shouldContinue = event.changes.any { it.pressed } && gestureContext.isActive
                            if (!shouldContinue) {
                                break
                            }
                            // Sent again for each later pointer event, so a long drag produces a
                            // steady stream of scroll actions.
                            onAction(PostingListAction.OnPostingRefreshListScroll)
                            event = awaitPointerEvent()
                        }
                    }
                }
            }
            .disableMultitouch()
            .semantics { testTag = "posting_list_widget" },
        state = scrollState,
        contentPadding = PaddingValues(
            top = topPadding.dp,
        ),
        swipeRefreshState = refreshState,
    ) {
        // Stable keys keep swipe and composition state attached to the right posting when pages
        // are added. The content type also separates rows with a date header from rows without
        // one, so composition is only reused between rows of the same layout.
        itemsIndexed(
            items = paginationState.items,
            key = { _, item -> item.key },
            contentType = { _, item ->
                when (item) {
                    is PaginationItem.LoadingItem -> "item_loaging"
                    is PaginationItem.ErrorItem -> "item_error"
                    else -> {
                        if (item.value?.dateGroup != null) {
                            "item_date"
                        } else {
                            "item"
                        }
                    }
                }
            }
        ) { pageIndex, item ->
            if (pageIndex == paginationState.items.size - 5) {
                // Keyed on pageIndex, so the load request is sent once when that row enters
                // composition. Example: with 40 items, it fires for index 35.
                LaunchedEffect(pageIndex) {
                    onAction(PostingListAction.OnLastVisibleItemChanged(pageIndex))
                }
            }
            when (item) {
                is PaginationItem.LoadingItem -> {
                    PostingsShimmer(2)
                }
                is PaginationItem.ErrorItem -> {
                    // The disclaimer shows the localized error text, and its button asks for a
                    // pagination retry.
                    DisclaimerWithButton(
                        modifier = paginationErrorModifier,
                        preset = DisclaimerPreset.NORMAL,
                        text = item.localize(),
                        buttonLabel = stringResource(R.string.postings_list_pagination_error_button_text),
                        buttonAction = { onAction(PostingListAction.OnPaginationRetryClicked) },
                    )
                }
                is PaginationItem.Item -> {
                    ItemMarker()
                    val displayDate = item.value.dateGroup
                    // The date header is placed in the same list entry, directly above its
                    // posting, so it scrolls and recycles together with the posting.
                    if (displayDate != null) {
                        Text(
                            text = displayDate,
                            modifier = dateModifier,
                            color = OzonTheme.colors.ozTextPrimary,
                            style = OzonTheme.typography.bodyM,
                        )
                    }
                    // Only the row whose index equals the derived value slides its teaser to the
                    // left; every other row gets no teaser.
                    val shouldShowTeaser = if (pageIndex == mandatoryMarkIndexInView.value) {
                        TeaserAnimationState.LEFT
                    } else {
                        TeaserAnimationState.NONE
                    }
                    val value = item.value
                    // The item is passed together with its key, so the container can check
                    // itemsToCollapse and report collapses through OnPostingListContentTouched.
                    // Swipe state changes and taps on the left (positive) or right (negative)
                    // action are reported with the item and direction. The left icon falls back to
                    // a default when the item gives none.
                    SwipeableItemContainer(
                        modifier = Modifier
                            .testTag("listItem_$pageIndex"),
                        swipeWidth = value.swipeAttributes.actionWidth.dp,
                        content = {
                            PostingItemWidget(
                                itemModifier
                                    .clickable(enabled = !isDisabled) {
                                        // The click is ignored while isDisabled is true. The
                                        // posting number is sent, not the row index.
                                        onAction(PostingListAction.OnPostingClicked(item.value.number))
                                    }
                                    .padding(horizontal = 16.dp),
                                item.value
                            )
                        },
                        item = item to item.key,
                        itemsToCollapse = itemsToCollapse,
                        mode = value.swipeAttributes.swipeMode,
                        onItemCollapsed = { onAction(PostingListAction.OnPostingListContentTouched(it)) },
                        onSwiped = { _, swipeState ->
                            onAction(PostingListAction.OnSwipeStateChanged(item, swipeState))
                        },
                        onTeaserChanged = { onAction(PostingListAction.OnMandatoryMarkTeaserClosed) },
                        teaserState = shouldShowTeaser,
                        leftBackgroundColor = OzonTheme.colors.ozCtrlPositive,
                        leftClick = {
                            onAction(PostingListAction.OnSwipeActionClicked(item, PostingListAction.SwipeDirection.LEFT))
                        },
                        leftContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                        leftIcon = value.swipeAttributes.leftIconId ?: R.drawable.ic_m_confirmed,
                        leftText = value.swipeAttributes.leftSwipeTextId,
                        rightBackgroundColor = OzonTheme.colors.ozCtrlNegative,
                        rightClick = {
                            onAction(PostingListAction.OnSwipeActionClicked(item, PostingListAction.SwipeDirection.RIGHT))
                        },
                        rightContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                        rightIcon = R.drawable.ic_m_cancel,
                        rightText = value.swipeAttributes.rightSwipeTextId,
                    )
                }
            }
        }
    }
}
