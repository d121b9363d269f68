/*
 * Passes the reviews screen's state and view model to the shared ReportTotalTime composable, along
 * with a builder that builds the final state from the reviews pagination state.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime
import ru.renlero.seller_app.core.ui.compose.totalTime.paginationFinalState

@Composable
fun ReportReviewsTotalTime(
    state: ReviewsAndQuestionsViewState,
    viewModel: ReviewsAndQuestionsViewModel,
) {
    // A general error and a no-internet error both count as the error state. Both inputs are
    // passed as lambdas rather than as values.
    ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime(state = state, viewModel = viewModel, finalStateBuilder = {
        paginationFinalState(
            paginationState = { reviewsViewState.paginationState },
            isErrorState = { reviewsViewState.isError || reviewsViewState.isNoInternetError },
        )
    })
}
