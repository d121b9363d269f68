/*
 * Reports total loading time for the campaigns list through ReportTotalTime, given the view state
 * and view model. Its builder sets two rules: one for when pagination settles and one for when the
 * screen as a whole is final.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime
import ru.renlero.seller_app.core.ui.compose.totalTime.paginationFinalState

@Composable
fun ReportEvdaLiaListTotalTime(
    state: EvdaLiaListViewState,
    viewModel: EvdaLiaListViewModel,
) {
    ReportTotalTime(
        state,
        viewModel,
    ) {
        paginationFinalState(
            { paginationState },
            {
                // A pagination outcome counts as failed when either the general or the no-internet
                // error flag is set.
                isError || isNoInternetError
            }
        )

        finalState(
            {
                // The first lambda is true for an empty list or a lone no-products error. For
                // example, isNoProductsError with isNoInternetError gives false here and true in
                // the second lambda.
                isEmpty ||
                    (
                        isNoProductsError &&
                            !isError &&
                            !isNoInternetError)
            },
            { isError || isNoInternetError }
        )
    }
}
