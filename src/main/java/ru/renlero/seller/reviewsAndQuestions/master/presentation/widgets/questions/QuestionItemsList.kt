/*
 * Renders the questions tab by handing question-specific pieces to the shared generic tab list:
 * item widgets, a filter header and event callbacks. Each user event (hiding the filter, swiping,
 * paging, clearing search, starting to read) becomes a ReviewsAction sent through the single
 * onAction callback. The header is prepended above the items and reads the selected status and
 * badge counter from the view state.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsAction
import app.domain.model.QuestionItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ReviewsAndQuestionsCommonTabItemsList
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun QuestionItemsList(
    viewState: QuestionsViewState,
    onAction: (ReviewsAndQuestionsAction) -> Unit,
) {
    // Only new questions can be swiped
    fun resolveSwipeMode(item: QuestionItem): SwipeableItemMode =
        if (item.status == QuestionStatusVO.NEW) {
            SwipeableItemMode.LEFT
        } else {
            SwipeableItemMode.DISABLED
        }

    // Swipes and reads identify the question by its uuid. onClearSearchClick takes an action
    // value, not a lambda, so clearing search reuses QuestionsRetryLoad. The disclaimer callback
    // gets an untyped value and forwards it only when it is a ReviewsAndQuestionsAction; anything
    // else is dropped.
    ReviewsAndQuestionsCommonTabItemsList<QuestionItem>(
        viewState = viewState,
        onHideFilterClick = { onAction(ReviewsAction.QuestionsFilterClick) },
        prependContent = { questionHeaderItems(viewState, onAction) },
        testTagList = "questions_list",
        itemContent = { item ->
            QuestionItemWidget(
                item = item,
                search = viewState.search,
                onAction = onAction,
            )
        },
        itemSwipeMode = ::resolveSwipeMode,
        onItemSwiped = { item, swipeState ->
            onAction(ReviewsAction.QuestionItemSwipe(item.uuid, swipeState))
        },
        onClearSearchClick = ReviewsAction.QuestionsRetryLoad,
        mixedDisclaimerButtonAction = {
            (it as? ReviewsAndQuestionsAction)?.let(onAction)
        },
        hasMoreAction = { position ->
            onAction(ReviewsAction.QuestionsLoadNextPageIfNeeded(position))
        },
        onStartReadingAction = {
            onAction(ReviewsAction.ReadQuestionsClick(it.uuid))
        },
    )
}

/**
 * Declared on LazyListScope so the shared list can emit this header inside its own lazy list.
 */
private fun LazyListScope.questionHeaderItems(
    viewState: QuestionsViewState,
    onAction: (ReviewsAndQuestionsAction) -> Unit,
) {
    // A fixed key keeps the header's identity stable as the items below it change.
    item(key = "CONTENT_TYPE_FILTER") {
        Spacer(modifier = Modifier.height(8.dp))
        QuestionsFiltersField(
            status = viewState.selectedStatus,
            count = viewState.badgeCounter,
            onAction = onAction,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
