/*
 * Reports total time for the product list through ReportTotalTime and tells it when pagination has
 * reached a final state.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.list.productList.presentation.ProductsViewModel
import ru.renlero.seller.products.list.productList.presentation.ProductsViewState
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime
import ru.renlero.seller_app.core.ui.compose.totalTime.paginationFinalState

@Composable
fun ReportProductsTotalTime(
    state: ProductsViewState,
    viewModel: ProductsViewModel,
) {
    ReportTotalTime(state, viewModel) {
        // The first lambda gives the pagination state, and the second counts either a general
        // error or a no-internet error as an error.
        paginationFinalState(
            { paginationState },
            { isError || isNoInternetError }
        )
    }
}
