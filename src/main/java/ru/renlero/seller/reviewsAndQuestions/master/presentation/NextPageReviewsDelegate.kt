/*
 * Called with a shown review's index. When reviewsPaginator says it calls for more, it starts
 * loadReviews as a non-first load, and no loading row is added here.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class NextPageReviewsDelegate(
    private val viewModel: ReviewsAndQuestionsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (viewModel.reviewsPaginator.shouldLoadNextPage(
                paginationState = viewModel.reviewFilterState.paginationState,
                index = index
            )
        ) viewModel.loadReviews(isFirstLoading = false)
    }
}
