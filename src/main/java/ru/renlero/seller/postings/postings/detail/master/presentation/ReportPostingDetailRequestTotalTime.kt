/*
 * Reports total request time for the posting detail screen by passing ReportTotalTime two
 * predicates over the view state's mode, one for a successful final state and one for a failed
 * final state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime

@Composable
fun ReportPostingDetailRequestTotalTime(
    state: PostingDetailViewState,
    viewModel: PostingDetailViewModel
) {
    ReportTotalTime(
        state,
        viewModel,
        finalStateBuilder = {
            finalState(
                {
                    mode == PostingDetailViewState.Mode.Content
                            && !(mode == PostingDetailViewState.Mode.Error
                            || mode == PostingDetailViewState.Mode.NoInternetError)
                },
                {
                    // Error and NoInternetError both count as a finished failure. Any mode other
                    // than Content, Error or NoInternetError matches neither predicate.
                    mode == PostingDetailViewState.Mode.Error
                            || mode == PostingDetailViewState.Mode.NoInternetError
                })
        })
}
