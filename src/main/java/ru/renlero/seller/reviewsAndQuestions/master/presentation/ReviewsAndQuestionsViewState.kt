/*
 * Holds the screen state for the reviews and questions tabs, together with pending one-shot
 * messages and the selected tab index. Each function returns a new copy in which one tab's nested
 * state has been rebuilt through its own data-class copy, and the other tab is left as it was.
 * Review functions change only reviewsViewState, while question functions and the general helpers
 * change only questionsViewState. Callers have to store the returned value, because nothing is
 * mutated in place apart from the snapshot list. The side-effect helpers install a fresh
 * single-element message list instead of appending to the existing one.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core.time.UiText
import app.domain.model.QuestionItem
import app.domain.model.QuestionsCounterVO
import app.domain.model.ReviewsCounterVO
import pagination.ComposePaginationState
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

data class ReviewsAndQuestionsViewState(
  val reviewsViewState: ReviewsViewState = ReviewsViewState(),
  val questionsViewState: QuestionsViewState = QuestionsViewState(),
  val sideEffects: SnapshotStateList<ReviewsScreenState> = mutableStateListOf(),
  val selectedTabIndex: Int = 0,
) {
  /* Reviews tab state functions */

  fun updateReviews(
    paginationState: ComposePaginationState<ReviewItem>,
    emptyMsgResId: Int?,
    isEmpty: Boolean,
    sortBy: ReviewsSortTypeVO?,
    shouldScrollListToTop: Boolean
  ): ReviewsAndQuestionsViewState {
    // A finished load clears the loading, error, no-internet and refreshing flags together, so no
    // stale spinner or error panel stays next to the new data.
    val updatedViewState = reviewsViewState.copy(
      isLoading = false,
      isError = false,
      isNoInternetError = false,
      isEmpty = isEmpty,
      emptyMsgResId = emptyMsgResId,
      isRefreshing = false,
      paginationState = paginationState,
      sortBy = sortBy,
      shouldScrollListToTop = shouldScrollListToTop
    )
    return this.copy(reviewsViewState = updatedViewState)
  }


  fun withReviewSideEffect(text: UiText.ResourceText): ReviewsAndQuestionsViewState {
    // isError and the pagination data are left as they were, so a failure after content is shown
    // keeps the list on screen and only adds a message.
    val updatedViewState =
      reviewsViewState.copy(isLoading = false, isEmpty = false, isRefreshing = false)
    return this.copy(
      reviewsViewState = updatedViewState,
      sideEffects = mutableStateListOf(ReviewsScreenState(messageText = text))
    )
  }


  fun withReviewCounter(
    counter: ReviewsCounterVO?,
    badgeCounter: Int?
  ): ReviewsAndQuestionsViewState {
    val updatedViewState =
      reviewsViewState.copy(counter = counter, badgeCounter = badgeCounter)
    return this.copy(reviewsViewState = updatedViewState)
  }

  /**
   * Finds the first loaded item whose uuid equals search and makes its key the only entry to
   * collapse. With no match the collapse list becomes empty. A null search also matches an item
   * whose value or uuid is null.
   */
  fun withSelectedReviewText(search: String?): ReviewsAndQuestionsViewState {
    val reviewItem = reviewsViewState.paginationState.items.find { value ->
      value.value?.uuid == search
    }
    val reviewItemKey = reviewItem?.key
    val itemsToCollapse = if (reviewItemKey != null) listOf(reviewItemKey) else emptyList()
    val updatedViewState = reviewsViewState.copy(itemsToCollapse = itemsToCollapse)
    return this.copy(reviewsViewState = updatedViewState)
  }

  /**
   * A re-sort always reports not-empty and does not request a scroll to the top, so the list keeps
   * its position.
   */
  fun updateReviewsWithSort(
    paginationState: ComposePaginationState<ReviewItem>,
    emptyMsgResId: Int?,
    sortBy: ReviewsSortTypeVO
  ) = updateReviews(
    paginationState = paginationState,
    emptyMsgResId = emptyMsgResId,
    sortBy = sortBy,
    shouldScrollListToTop = false,
    isEmpty = false
  )

  /* Questions tab state functions */

  fun updateQuestions(
    paginationState: ComposePaginationState<QuestionItem>,
    emptyMsgResId: Int?,
    isEmpty: Boolean,
    shouldScrollListToTop: Boolean,
    lastPublishedAt: Long?
  ): ReviewsAndQuestionsViewState {
    val updatedViewState = questionsViewState.copy(
      isLoading = false,
      isError = false,
      isNoInternetError = false,
      isEmpty = isEmpty,
      emptyMsgResId = emptyMsgResId,
      isRefreshing = false,
      paginationState = paginationState,
      lastPublishedAt = lastPublishedAt,
      shouldScrollListToTop = shouldScrollListToTop
    )
    return this.copy(questionsViewState = updatedViewState)
  }

  /**
   * Page appends use the same completion path with isEmpty false and no scroll to the top, so
   * loading more never moves the user back to the start.
   */
  fun updateQuestionsPaging(
    paginationState: ComposePaginationState<QuestionItem>,
    emptyMsgResId: Int?,
    lastPublishedAt: Long?
  ) = updateQuestions(
    paginationState = paginationState,
    emptyMsgResId = emptyMsgResId,
    lastPublishedAt = lastPublishedAt,
    shouldScrollListToTop = false,
    isEmpty = false
  )

  fun withQuestionStatus(status: QuestionStatusVO): ReviewsAndQuestionsViewState {
    val updatedViewState = questionsViewState.copy(selectedStatus = status)
    return this.copy(questionsViewState = updatedViewState)
  }

  /**
   * Stores the question counters and badge number without touching the loading flags or the list.
   */
  fun withQuestionsFilter(
    counter: QuestionsCounterVO?,
    badgeCounter: Int?
  ): ReviewsAndQuestionsViewState {
    val updatedViewState = questionsViewState.copy(counter = counter, badgeCounter = badgeCounter)
    return this.copy(questionsViewState = updatedViewState)
  }

  /**
   * Uses the same lookup as withSelectedReviewText, matching the question uuid against id and
   * collapsing at most one item.
   */
  fun withQuestionTextById(id: Int?): ReviewsAndQuestionsViewState {
    val questionItem = questionsViewState.paginationState.items.find { value ->
      value.value?.uuid == id
    }
    val questionItemKey = questionItem?.key
    val itemsToCollapse = if (questionItemKey != null) listOf(questionItemKey) else emptyList()
    val updatedViewState = questionsViewState.copy(itemsToCollapse = itemsToCollapse)
    return this.copy(questionsViewState = updatedViewState)
  }

  /**
   * Swaps only the list contents and keeps every flag, which lets the exception handler insert an
   * error item without changing the loading state.
   */
  fun withQuestionsPagination(paginationState: ComposePaginationState<QuestionItem>): ReviewsAndQuestionsViewState {
    val updatedViewState =
      this.questionsViewState.copy(
        paginationState = paginationState
      )
    return this.copy(questionsViewState = updatedViewState)
  }

  /**
   * The caller chooses the loading and refreshing flags, and both error flags are cleared. isEmpty
   * and emptyMsgResId keep their previous values.
   */
  fun withPaginationState(
    isRefreshing: Boolean,
    isLoading: Boolean,
    paginationState: ComposePaginationState<QuestionItem>,
    lastPublishedAt: Long?
  ): ReviewsAndQuestionsViewState {
    val updatedViewState = this.questionsViewState.copy(
      isLoading = isLoading, isError = false, isNoInternetError = false,
      isRefreshing = isRefreshing, paginationState = paginationState, lastPublishedAt = lastPublishedAt,
      shouldScrollListToTop = false
    )
    return this.copy(questionsViewState = updatedViewState)

  }

  // general functionality
  fun withLoading(): ReviewsAndQuestionsViewState {
    val updatedViewState =
      questionsViewState.copy(
        isLoading = false, isError = true, isNoInternetError = false,
        isEmpty = false, isRefreshing = false,
      )
    return this.copy(questionsViewState = updatedViewState)
  }

  /**
   * This is the questions-tab twin of withReviewSideEffect: it also replaces pending messages and
   * leaves isError and the list untouched.
   */
  fun withSideEffect(text: UiText.ResourceText): ReviewsAndQuestionsViewState {
    val updatedViewState =
      questionsViewState.copy(isLoading = false, isEmpty = false, isRefreshing = false)
    return this.copy(
      questionsViewState = updatedViewState,
      sideEffects = mutableStateListOf(ReviewsScreenState(messageText = text))
    )
  }

  fun withRefreshing(): ReviewsAndQuestionsViewState {
    val updatedViewState = questionsViewState.copy(
      isLoading = false, isNoInternetError = true,
      isEmpty = false, isRefreshing = false,
    )
    return this.copy(questionsViewState = updatedViewState)
  }
}
