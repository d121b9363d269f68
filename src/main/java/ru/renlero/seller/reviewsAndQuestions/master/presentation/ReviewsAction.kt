package ru.renlero.seller.reviewsAndQuestions.master.presentation

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ru.renlero.uikit.widgets.DisclaimerButtonAction

/**
 * Implements DisclaimerButtonAction so any of these actions can be attached to a disclaimer button
 * and dispatched back when it is pressed.
 */
sealed class ReviewsAction : DisclaimerButtonAction {
    object BackClick : ReviewsAction()
    object ReloadClick : ReviewsAction()
    data class CloseStarClick(val stars: ReviewStarsVO) : ReviewsAction()
    /**
     * Tabs are selected by position here, while OnPageChanged carries the Tabs value itself.
     */
    data class SelectTab(val index: Int) : ReviewsAction()
    data class OnPageChanged(val tab: Tabs) : ReviewsAction()

    // Reviews
    data class ReviewsSearchEntered(val query: String) : ReviewsAction()
    object SearchClick : ReviewsAction()
    object ShowFilterClick : ReviewsAction()
    object HideFilterClick : ReviewsAction()
    object ResetFilterClick : ReviewsAction()
    data class ReviewsFilterSelected(val shouldRefresh: Boolean) : ReviewsAction()
    /**
     * Reviews are keyed by a String uuid; question actions below use an Int uuid, so the two id
     * kinds cannot be mixed up.
     */
    data class ReviewItemClick(val uuid: String) : ReviewsAction()
    data class ReviewItemSwipe(val uuid: String, val swipeState: SwipeableItemState) : ReviewsAction()
    object RetryClick : ReviewsAction()
    data class ReadReviewClick(val id: String) : ReviewsAction()
    object ClearSearchClick : ReviewsAction()
    object ScrollToTopClick : ReviewsAction()
    /**
     * Carries the index of the item the list has reached; the next review page is requested from
     * this position.
     */
    data class ReviewsLoadNextPageIfNeeded(val currentItemIndex: Int) : ReviewsAction()

    data class SetReviewReadStatus(val uuid: String) : ReviewsAction()
    data class SetReviewProcessedStatus(val uuid: String) : ReviewsAction()

    // Questions
    data class QuestionItemClick(val uuid: Int, val status: QuestionStatusVO) : ReviewsAction()
    data class QuestionItemSwipe(val uuid: Int, val state: SwipeableItemState) : ReviewsAction()
    data class QuestionsSearchEntered(val query: String) : ReviewsAction()
    data class ReadQuestionsClick(val id: Int) : ReviewsAction()
    data class QuestionsLoadNextPageIfNeeded(val currentItemIndex: Int) : ReviewsAction()

    data class SetQuestionReadStatus(val uuid: Int) : ReviewsAction()
    data class SetQuestionProcessedStatus(val uuid: Int) : ReviewsAction()

    object ReviewsScrollToTop : ReviewsAction()
    object QuestionsScrollToTop : ReviewsAction()

    object ReviewsRetryLoad : ReviewsAction()
    object QuestionsRetryLoad : ReviewsAction()

    object ReviewsFilterClick : ReviewsAction()
    object QuestionsFilterClick : ReviewsAction()

    /** The questions list's pull-to-refresh. */
    object QuestionsBackClick : ReviewsAction()
    object QuestionFilterConfirmed : ReviewsAction()
    object ResetQuestionFilters : ReviewsAction()
}
