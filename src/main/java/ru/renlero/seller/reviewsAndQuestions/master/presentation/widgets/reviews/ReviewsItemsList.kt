/*
 * Renders the reviews tab by passing ReviewsViewState and callback lambdas to the shared
 * ReviewsAndQuestionsCommonTabItemsList. Each user event (sorting, filtering, swiping, tapping an
 * item, paging, clearing the search and disclaimer buttons) becomes a ReviewsAction sent through
 * the one onAction callback. Because of this the composable holds no state of its own. A sort row
 * and a filter row are placed ahead of the review items.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ReviewsAndQuestionsCommonTabItemsList
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.SortView
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ru.renlero.uikit.widgets.DisclaimerButtonAction

import ui.SectionSpacer

@Composable
fun ReviewsItemsList(
    viewState: ReviewsViewState,
    onAction: (ReviewsAction) -> Unit
) {
    // Only reviews that have not been viewed yet can be swiped
    fun resolveSwipeMode(item: ReviewItem) =
        when (item.status) {
            // Any status other than NOT_VIEWED falls through to the else branch and gets DISABLED.
            ReviewItemStatus.NOT_VIEWED -> SwipeableItemMode.LEFT
            else -> SwipeableItemMode.DISABLED
        }

    ReviewsAndQuestionsCommonTabItemsList(
        viewState = viewState,
        onHideFilterClick = { onAction(ReviewsAction.HideFilterClick) },
        prependContent = {
            item(contentType = "CONTENT_TYPE_SORT") {
                SectionSpacer()
                SortView(
                    sortType = viewState.sortBy,
                    modifier = Modifier.semantics { testTag = "reviews_sort_button" },
                    onAction = onAction
                )
            }
            item(contentType = "CONTENT_TYPE_FILTERS") {
                // The filter row shows the selected status and star data, but showFilters depends
                // only on hasActiveStarFilter and not on the selected status.
                ReviewsFiltersField(
                    status = viewState.selectedStatus,
                    starsData = viewState.selectedStarData,
                    count = viewState.badgeCounter,
                    showFilters = viewState.hasActiveStarFilter,
                    onAction = onAction
                )
                SectionSpacer()
            }
        },
        testTagList = "review_list",
        itemContent = { item ->
            ReviewItemWidget(
                item = item,
                search = viewState.search,
                onAction = onAction
            )
        },
        itemSwipeMode = ::resolveSwipeMode,
        onItemSwiped = { item, state: SwipeableItemState ->
            onAction(
                ReviewsAction.ReviewItemSwipe(
                    uuid = item.uuid,
                    swipeState = state
                )
            )
        },
        onClearSearchClick = ReviewsAction.ClearSearchClick,
        mixedDisclaimerButtonAction = { action: DisclaimerButtonAction ->
            if (action is ReviewsAction) {
                // Disclaimer buttons deliver the wider DisclaimerButtonAction type, so only values
                // that are also a ReviewsAction are forwarded and any other action is silently
                // dropped.
                onAction(action)
            }
        },
        hasMoreAction = { lastVisibleIndex ->
            onAction(ReviewsAction.ReviewsLoadNextPageIfNeeded(lastVisibleIndex))
        },
        onStartReadingAction = { item ->
            onAction(ReviewsAction.ReadReviewClick(item.uuid))
        }
    )
}
