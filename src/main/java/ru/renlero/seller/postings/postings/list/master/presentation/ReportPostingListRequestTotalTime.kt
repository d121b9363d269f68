/*
 * Reports how long the posting list takes to load through ReportTotalTime, with
 * paginationFinalState deciding when measuring stops. The first lambda supplies the pagination
 * state to watch, and the second tells when that state counts as final.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import androidx.compose.runtime.Composable
import pagination.PaginationItem
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime
import ru.renlero.seller_app.core.ui.compose.totalTime.paginationFinalState

@Composable
fun ReportPostingListRequestTotalTime(
    state: PostingListViewState,
    viewModel: PostingListViewModel,
) {
    ReportTotalTime(state, viewModel) {
        paginationFinalState(
            { paginationState },
            // Final once loading failed, the last page ended with an error, or the measurement was cancelled
            {
                mode.let {
                    it == PostingListViewState.Mode.Error || it == PostingListViewState.Mode.NoInternetError
                } ||
                    (!paginationState.items.isEmpty() &&
                        paginationState.items.last().let { it is PaginationItem.ErrorItem }) ||
                    isNeedCancelTotalTime
            },
        )
    }
}
