/*
 * Reports the promo list screen's total time through ReportTotalTime using only the available tab.
 * Its pagination state marks when loading has finished, and either error flag counts as a final
 * state.
 */
package ru.renlero.seller.promos.list.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime
import ru.renlero.seller_app.core.ui.compose.totalTime.paginationFinalState

@Composable
internal fun ReportPromosListTotalTime(
  state: PromoListViewState,
  viewModel: PromoListViewModel,
) {
  ReportTotalTime(
    state = state,
    viewModel = viewModel,
  ) {
    // The lambdas are evaluated against the view state, so they read the current available tab
    // each time they are called.
    paginationFinalState(
      paginationState = { tabAvailable.state.paginationState },
      isErrorState = { tabAvailable.state.isError || tabAvailable.state.isNetworkError },
    )
  }
}
