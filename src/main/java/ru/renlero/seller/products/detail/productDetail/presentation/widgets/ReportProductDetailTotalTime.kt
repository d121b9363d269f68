/*
 * Renders the product detail report-time widget by passing state and viewModel to ReportTotalTime,
 * whose trailing block sets the final-state condition.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime

@Composable
internal fun ReportProductDetailTotalTime(
    state: ProductDetailViewState,
    viewModel: ProductDetailViewModel
) {
    ReportTotalTime(
        state = state,
        viewModel = viewModel
    ) {
        // Two checks on the state: the first is true once content is non-null, the second reads
        // isError.
        finalState({ content != null }, { isError })
    }
}
