/*
 * Loads the next page of questions by cursor and merges it into viewState through
 * questionsPaginator. A failing request throws before any state is changed, so the exception
 * handler of the calling coroutine deals with it.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import analytics2.AnalyticsApi
import kotlin.collections.ListEnds
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO

suspend fun ReviewsAndQuestionsViewModel.fetchQuestionList(resetList: Boolean, isLoadNext: Boolean) {
    val lastState = questionFilterState
    // The cursor is the last item id from the pagination state plus lastPublishedAt from the
    // filter state, both captured before the suspend call.
    val response = questionListUseCase.execute(
        query = lastState.search,
        lastId = lastState.paginationState.lastItemId,
        lastPublishedAt = lastState.lastPublishedAt,
    )
    // Success analytics are sent only for a reset load. QuestionsPaginationErrorHandler, when
    // built with resetList, sends the matching failure event.
    if (resetList) sendQuestionsFilterAnalytics(isSuccess = true)
    val paginationState = questionsPaginator.setItems(
        paginationState = questionFilterState.paginationState,
        newItems = response.questions,
        hasNext = response.hasNext,
        lastItemId = response.paginationLastId
    )
    val hasEmptyList = questionsStatusUseCase.execute() == QuestionStatusVO.ALL
    // all is true for an empty list, so no items and only null-valued items both count as empty.
    val isEmptyList = paginationState.items.all { it.value == null }
    val isSearchEmpty = viewState.questionsViewState.search.isEmpty()
    val lastPublishedAt = ListEnds.lastOrNull(response.questions)?.createdAtRaw
    if (isEmptyList && !isSearchEmpty) {
        AnalyticsApi.DEFAULT.setUserId(userId = "questions_search")
    }
    // The empty stub needs status ALL, an empty list and blank search text.
    viewState = viewState.updateQuestions(
        paginationState = paginationState,
        emptyText = questionsEmptyText,
        isEmptyStubAllowed = hasEmptyList && isEmptyList && isSearchEmpty,
        isLoadNext = isLoadNext,
        lastPublishedAt = lastPublishedAt
    )
}
