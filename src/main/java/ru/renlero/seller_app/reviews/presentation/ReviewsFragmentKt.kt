/*
 * Compose UI for the reviews screen: state flows down as one ReviewsState, and every user event
 * goes up through one onAction callback as a ReviewAction. ReviewsScreen stacks an app bar over a
 * pull-to-refresh area that holds the search field and the review list, and overlays an error
 * popup on top. The list shows exactly one body, chosen from loading, error, reviews or empty. A
 * scrollToTop flag in the state animates the list back to its first item, and each fling reports
 * Scrolled.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.util.paginatedItemsIndexed
import ru.renlero.seller_app.common.presentation.compose.widgets.SwipeRefreshWidget
import ru.renlero.seller_app.common.presentation.hitch.HitchLazyColumn
import ru.renlero.seller_app.core.ui.compose.widget.AppBar
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
fun ReviewsScreen(state: ReviewsState, onAction: (ReviewAction) -> Unit) {
    // The Box lets ErrorPopup be drawn over the column, aligned to the top centre, instead of
    // pushing the content down.
    Box(
        modifier = Modifier,
    ) {
        Column(Modifier.background(OzonTheme.colors.backgroundPrimary)) {
            AppBar(
                title = R.string.menu_reviews,
                backgroundColor = OzonTheme.colors.backgroundPrimary,
                textStyle = OzonTheme.typography.title,
                onNavigationClick = { onAction(ReviewAction.Back) },
            )
            // The arguments are positional: the refreshing flag, then the negation of isLoading,
            // then a callback that sends Refresh.
            SwipeRefreshWidget(
                Modifier
                    .background(OzonTheme.colors.backgroundSecondary)
                    .fillMaxSize(),
                state.isRefreshing,
                !state.isLoading,
                { onAction(ReviewAction.Refresh) },
            ) {
                ReviewsItemsListWithSearch(state, onAction)
            }
        }
        // onClick is built only when errorState.action is non-null and then forwards that action;
        // otherwise it stays null, and ErrorPopup uses a no-op.
        ErrorPopup(
            state = state.errorState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(8.dp)
                .fillMaxWidth(),
            onClick = state.errorState.action?.let { { onAction(it) } },
            onAction = onAction,
        )
    }
}

@Composable
fun ReviewsItemsListWithSearch(state: ReviewsState, onAction: (ReviewAction) -> Unit) {
    // The query is kept locally with rememberSaveable, so it survives recreation; the field shows
    // this local text rather than anything from ReviewsState.
    var searchText by rememberSaveable { mutableStateOf("") }
    Spacer(Modifier.size(6.dp))
    NavbarSearchField(searchText, Modifier.padding(horizontal = 12.dp), R.string.reviews_search_placeholder) {
        searchText = it
        // Each edit sends Search with the full current text; nothing here debounces it.
        onAction(ReviewAction.Search(it))
    }
    Spacer(Modifier.padding(top = 16.dp))
    ReviewsItemsList(state = state, onAction = onAction)
}

@Composable
fun ReviewsItemsList(state: ReviewsState, onAction: (ReviewAction) -> Unit) {
    val items = state.items.items
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // remember has no keys, so the same connection object is kept across recompositions and holds
    // the onAction from the first composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Returning Zero consumes none of the leftover scroll; this connection only exists
                // to observe flings.
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Scrolled is sent when a fling starts, before the list uses the velocity; a drag
                // that ends without a fling sends nothing.
                onAction(ReviewAction.Scrolled)
                return super.onPreFling(available)
            }
        }
    }
    // The effect reruns only when scrollToTop changes, so a flag that stays true scrolls once
    // until it turns false and back to true.
    LaunchedEffect(state.scrollToTop) {
        if (state.scrollToTop) {
            // The animation runs in the composition scope, so a later change of the key cancels
            // the effect but not an animation already started.
            scope.launch { listState.animateScrollToItem(0) }
        }
    }
    HitchLazyColumn(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
            .fillMaxHeight(),
        listState = listState,
    ) {
        // The header, rating summary and filters are always shown, whatever the loading state.
        item { ReviewsListHeader() }
        item { ReviewsRatingSummary(state, onAction) }
        item { ReviewsFilters(state, onAction) }
        when {
            // Order decides the body: if isLoading and isError are both true, only the loading
            // item appears.
            state.isLoading -> {
                item { ReviewsLoadingItem() }
            }
            state.isError -> {
                item {
                    ReviewsErrorItem(onAction)
                }
            }
            items.isNotEmpty() -> {
                item { ReviewsListDivider() }
                // isLast is true only for the final review; with 5 reviews, that is index 4.
                paginatedItemsIndexed(items) { index, review ->
                    ReviewItem(
                        review = review,
                        isLast = index == items.lastIndex,
                        state = state,
                        onAction = onAction,
                    )
                }
            }
            else -> {
                // Reached only when not loading, not in error and the list is empty.
                item { ReviewsEmptyItem(state) }
            }
        }
    }
}

@Composable
fun ErrorPopup(
    state: ReviewErrorState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onAction: (ReviewAction) -> Unit,
) {
    // With empty text nothing is composed, even when isShown is true.
    if (state.text.isEmpty()) return
    SwipeablePopupContainer(
        state = if (state.isShown) PopupState.SHOWN else PopupState.HIDDEN,
        modifier = modifier,
        onDismiss = { onAction(ReviewAction.Dismiss) },
    ) {
        // With an icon, the Disclaimer gets a second, clickable logo; without one, it gets the
        // shadowed variant and no click.
        if (state.icon != null) {
            Disclaimer(
                modifier = modifier,
                type = DisclaimerType.NEGATIVE,
                logoIm = R.drawable.ic_danger_24,
                text = state.text,
                logoOm = state.icon,
                logoOmClick = onClick ?: {},
            )
        } else {
            Disclaimer(
                modifier = modifier,
                type = DisclaimerType.NEGATIVE,
                logoIm = R.drawable.ic_danger_24,
                text = state.text,
                hasShadow = true,
            )
        }
    }
}
