/*
 * Renders the reviews list screen as a lazy column driven entirely by ReviewsListParams. A header
 * with sort and filter controls comes first, followed by either a loading row, a data or internet
 * error, a no-results row, or the paged review rows. Every user interaction is sent back through
 * onAction as a QuestionsAction, so the list keeps no state of its own beyond its scroll position.
 * Paging is requested when a row near the end is composed, and not-yet-viewed reviews can be
 * swiped to mark them read. The preview functions render the same composable in several states
 * built from reviewListViewState.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsListParams
import ru.renlero.seller_app.core.ui.compose.utils.screenInsets
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.seller.common.webview.presentation.ItemSpacer
import ru.renlero.uikit.common.util.withTestTags
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerAction
import ru.renlero.seller_app.R
import paging.PagedItem as ReviewListItem

/**
 * The status flags are checked in a fixed order: isLoading, then isError, then isInternetError. If
 * several are set, the first one wins; for example, isLoading and isError both true shows only the
 * progress row. The header item is rendered in every state.
 */
@Composable
internal fun ReviewsItemsList(viewState: ReviewsListParams, onAction: (QuestionsAction) -> Unit) {
    val reviewsList = viewState.reviews.items
    val scope = rememberCoroutineScope()
    // The list state is created here rather than inside HitchLazyColumn so that the scroll-to-top
    // effect below can drive the same list.
    val state = rememberLazyListState()

    // The effect is keyed on the flag, so it runs again only when scrollToTop changes value, not
    // on every recomposition while it stays true. The animation is launched in the remembered
    // scope rather than the effect's own scope, so it is not cancelled when the flag later flips
    // back to false and the effect restarts.
    LaunchedEffect(viewState.scrollToTop) {
        if (viewState.scrollToTop) {
            scope.launch {
                state.animateScrollToItem(0)
            }
        }
    }

    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .screenInsets()
            .withTestTags()
            .testTag("review_list"),
        state = state
    ) {
        // Sort and filters sit in a single list item, so they scroll away with the content instead
        // of staying pinned at the top.
        item {
            ItemSpacer()
            SortView(
                viewState.sortType,
                Modifier.semantics { testTag = "reviews_sort_button" },
                onAction
            )
            ReviewsFiltersField(
                viewState.statusFilter,
                viewState.ratingFilter,
                viewState.periodFilter,
                viewState.productFilter,
                onAction = onAction
            )
            ItemSpacer()
        }

        when {
            viewState.isLoading -> {
                progressItemLambda()
            }

            viewState.isError -> {
                addDataError(onAction, QuestionsAction.Reload)
            }

            viewState.isInternetError -> {
                addInternetError(onAction, QuestionsAction.Reload)
            }

            else -> {
                val noResultsMessage = viewState.noResultsMessage
                // An empty list with a null message falls through to itemsIndexed over an empty
                // list, so only the header is shown.
                if (reviewsList.isEmpty() && noResultsMessage != null) {
                    addNoResultsError(noResultsMessage)
                } else {
                    // This is the zero-padding base modifier that every review row uses; only the
                    // last row gets extra bottom padding.
                    val itemModifier = Modifier.padding(bottom = 0.dp)
                    // Keys come from each paged item, which keeps row identity stable as pages are
                    // appended. This keeps per-row composition state, such as swipe position,
                    // attached to the correct review. contentType lets rows of the same kind reuse
                    // each other's composition.
                    itemsIndexed(
                        items = reviewsList,
                        key = { _, item ->
                            item.key()
                        },
                        contentType = { _, item ->
                            when (item) {
                                is ReviewListItem.Error -> ReviewContentType.Error
                                is ReviewListItem.Item -> ReviewContentType.Item
                                is ReviewListItem.Loading -> ReviewContentType.Loading
                            }
                        }
                    ) { index, item ->
                        val lastVisibleIndex: Int = reviewsList.size - 5

                        // The trigger index is five before the end. With 20 items, the row at
                        // index 15 sends Visible(15) when it is composed; with 5 items it is index
                        // 0. With fewer than 5 items the target is negative, so no row sends
                        // Visible. The check runs for every row kind, including loading and error
                        // rows.
                        if (index == lastVisibleIndex) {
                            // Keyed on the index, this fires once each time that row enters
                            // composition, so scrolling away and back can send Visible again.
                            LaunchedEffect(index) {
                                onAction(QuestionsAction.Visible(index))
                            }
                        }

                        // The branches cover the three paged item kinds, matching the contentType
                        // mapping above.
                        when (item) {
                            is ReviewListItem.Loading -> {
                                Progress()
                            }

                            is ReviewListItem.Error -> {
                                // A failed page shows a non-closable disclaimer whose single
                                // action sends RetryPageLoading through the same onAction
                                // callback.
                                Disclaimer(
                                    icon = R.drawable.ic_m_danger,
                                    text = item.message(),
                                    closable = false,
                                    actions = listOf(
                                        DisclaimerAction(
                                            stringResource(R.string.error_refresh_label),
                                            QuestionsAction.RetryPageLoading
                                        )
                                    ),
                                    onAction = onAction
                                )
                            }

                            is ReviewListItem.Item -> {
                                // margin bottom, если последний элемент
                                val modifier = if (index == reviewsList.lastIndex) {
                                    // Only the final row gets 8dp of bottom margin, so the list
                                    // does not end flush against the bottom edge.
                                    itemModifier.padding(bottom = 8.dp)
                                } else itemModifier

                                val review = item.value
                                // свайп доступен только для непросмотренных отзывов
                                val swipeMode = if (review.status == ReviewItemStatus.NOT_VIEWED) {
                                    SwipeableItemMode.LEFT
                                } else {
                                    SwipeableItemMode.DISABLED
                                }

                                // Swipe state is read from viewState.swipedItems rather than held
                                // locally, so swipes survive list updates only as far as the state
                                // holder keeps them. A completed swipe reports ReviewSwiped with
                                // the review id and event type, and the left action sends
                                // ReviewRead for the same id.
                                SwipeableItemContainer(
                                    modifier = modifier
                                        .testTag("listItem_$index"),
                                    itemContent = {
                                        ReviewItemWidget(
                                            review, viewState.itemLabel,
                                            onAction
                                        )
                                    },
                                    dataItem = Pair(review, item.itemKey),
                                    swipedStates = viewState.swipedItems,
                                    swipeMode = swipeMode,
                                    onSwipeStarted = {},
                                    onSwipedListener = { swipedItem, eventType ->
                                        onAction(
                                            QuestionsAction.ReviewSwiped(
                                                swipedItem.id,
                                                eventType
                                            )
                                        )
                                    },
                                    leftActionBackgroundColor = OzonTheme.colors.ozAccentPrimaryLight,
                                    onLeftAction = {
                                        onAction(QuestionsAction.ReviewRead(it.id))
                                    },
                                    leftActionContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                                    leftActionIcon = R.drawable.ic_m_confirmed,
                                    leftActionText = R.string.review_swipe_action_read,
                                    rightActionBackgroundColor = OzonTheme.colors.ozAccentPrimaryLight,
                                    onRightAction = {},
                                    rightActionContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                                    rightActionIcon = R.drawable.ic_m_confirmed,
                                    rightActionText = R.string.review_swipe_action_read
                                )
                                // The spacer follows review rows only, so loading and error rows
                                // have no trailing gap.
                                ItemSpacer()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews the list with the sample state from reviewListViewState.
 */
@ThemePreview
@Composable
internal fun ReviewsItemsListPreview() {
    OzonTheme {
        ReviewsItemsList(
            viewState = reviewListViewState(),
            onAction = {}
        )
    }
}

/**
 * Previews the loading state. The review data is emptied and the state is passed through the
 * empty-state transformer before rendering.
 */
@ThemePreview
@Composable
internal fun ReviewsItemsListLoadingPreview() {
    OzonTheme {
        ReviewsItemsList(
            viewState = QuestionAndReviewsListsEmptyState.transformer(
                reviewListViewState().copy(
                    isLoading = true,
                    reviews = EmptyReviewsData,
                    swipedItems = emptyList()
                )
            ),
            onAction = {}
        )
    }
}

/**
 * Previews the data-error branch, with empty review data and no swiped items.
 */
@ThemePreview
@Composable
internal fun ReviewsItemsListErrorPreview() {
    OzonTheme {
        ReviewsItemsList(
            viewState = QuestionAndReviewsListsEmptyState.transformer(
                reviewListViewState().copy(
                    isError = true,
                    reviews = EmptyReviewsData,
                    swipedItems = emptyList()
                )
            ),
            onAction = {}
        )
    }
}

/**
 * Previews the internet-error branch. It is reached only because isLoading and isError stay false
 * in the copied state.
 */
@ThemePreview
@Composable
internal fun ReviewsItemsListInternetErrorPreview() {
    OzonTheme {
        ReviewsItemsList(
            viewState = QuestionAndReviewsListsEmptyState.transformer(
                reviewListViewState().copy(
                    isInternetError = true,
                    reviews = EmptyReviewsData,
                    swipedItems = emptyList()
                )
            ),
            onAction = {}
        )
    }
}

/**
 * No flag is set here, so rendering reaches the else branch. The no-results row appears only if
 * the transformed state carries a non-null noResultsMessage; otherwise just the header is drawn.
 */
@ThemePreview
@Composable
internal fun ReviewsItemsListNothingFoundPreview() {
    OzonTheme {
        ReviewsItemsList(
            viewState = QuestionAndReviewsListsEmptyState.transformer(
                reviewListViewState().copy(
                    reviews = EmptyReviewsData,
                    swipedItems = emptyList()
                )
            ),
            onAction = {}
        )
    }
}
