/*
 * Assembles the marketing price bottom sheet from a header and one of two body views chosen by
 * viewState.isMarketingPrice: true shows MarketingPriceScreenView, false shows
 * MarketingSellerPriceScreenView.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogAction
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer

@Composable
fun MarketingPriceScreen(
    viewState: MarketingPriceDialogViewState,
    onAction: (MarketingPriceDialogAction) -> Unit
) {
    // Only the header receives onAction, and both body views take just the view state, so any
    // action this sheet sends through onAction can only come from the header.
    BottomSheetContainer(
        headerContent = {
            MarketingPriceScreenHeader(
                viewState = viewState,
                onAction = onAction
            )
        },
        content = {
            if (viewState.isMarketingPrice) {
                MarketingPriceScreenView(viewState)
            } else {
                MarketingSellerPriceScreenView(viewState)
            }
        }
    )
}
