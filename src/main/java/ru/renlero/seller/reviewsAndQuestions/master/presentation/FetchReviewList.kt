/*
 * Loads one page of reviews by page index, sort direction and search text, merges it through
 * reviewsPaginator and passes the result to viewState.updateReviews. Errors from the use case
 * propagate to the calling coroutine's handler before any state changes.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import pagination.ComposePaginationState
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsViewModel.LoadingType
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

    suspend fun ReviewsAndQuestionsViewModel.fetchReviewList(
        lastFilterState: ComposePaginationState<ReviewItem>,
        sortType: ReviewsSortTypeVO,
        isFirstLoading: Boolean,
        isSearch: LoadingType,
        hasEmptyList: Boolean
    ) {
        // The page index comes from the lastFilterState argument, while the search text is read
        // from reviewFilterState.
        val response = reviewListUseCase.execute(
            page = lastFilterState.pageIndex,
            sortDirection = sortType,
            query = reviewFilterState.search
        )
        if (isFirstLoading) {
            sendReviewsFilterAnalytics(isSuccess = true)
        }
        val paginationState = reviewsPaginator.setItems(
            paginationState = reviewFilterState.paginationState,
            newItems = response.reviews,
            hasNext = response.hasNext
        )
        // Emptiness is judged from this response alone, so an empty later page counts as empty
        // even when earlier pages had items. The stub also needs the filter state's own flag, a
        // non-search load and hasEmptyList all to be true.
        val isEmptyList = response.reviews.isEmpty()
        val isEmptyStubAllowed =
            isEmptyList && reviewFilterState.isEmptyStubAllowed
                    && isSearch != LoadingType.SEARCH && hasEmptyList
        val state = viewState
        val emptyText = reviewsEmptyText
        viewState = state.updateReviews(
            paginationState = paginationState,
            emptyText = emptyText,
            isEmptyStubAllowed = isEmptyStubAllowed,
            sortType = sortType,
            isSearch = isSearch == LoadingType.SEARCH
        )
    }
