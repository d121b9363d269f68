/*
 * Passes the review detail state and view model to ReportTotalTime, along with rules for which
 * states end the timing.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime

@Composable
fun ReportReviewDetailTotalTime(
    state: ReviewDetailViewState,
    viewModel: ReviewDetailViewModel,
) {
    // Loaded details with no error flag set count as success, and either error flag counts as
    // error; a state that fits neither rule matches neither.
    ReportTotalTime(
        state = state,
        viewModel = viewModel,
        finalStateBuilder = {
            finalState(
                isSuccessState = { details != null && !isError && !isNoInternetError },
                isErrorState = { isError || isNoInternetError },
            )
        },
    )
}
