/*
 * Called with the index of a shown question. When questionsPaginator says that index calls for
 * more, it first appends a loading row to viewState and then starts loadQuestions with
 * QuestionsNextPageErrorHandler.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class NextPageQuestionsDelegate(private val viewModel: ReviewsAndQuestionsViewModel) :
    (Int) -> Unit {

    override fun invoke(index: Int) {
        val state = viewModel.questionFilterState.paginationState
        if (viewModel.questionsPaginator.shouldLoadNextPage(state, index)) {
            // The loading row appears before the request starts, and lastPublishedAt is carried
            // over unchanged from the current view state.
            val newState = viewModel.questionsPaginator.addLoading(viewModel.questionFilterState.paginationState)
            viewModel.viewState = viewModel.viewState.withPaginationState(
                isSearch = false,
                isRefreshing = false,
                paginationState = newState,
                lastPublishedAt = viewModel.viewState.questionsViewState.lastPublishedAt,
            )
            viewModel.loadQuestions(
                QuestionsNextPageErrorHandler(viewModel.screenName, viewModel)
            )
        }
    }
}
