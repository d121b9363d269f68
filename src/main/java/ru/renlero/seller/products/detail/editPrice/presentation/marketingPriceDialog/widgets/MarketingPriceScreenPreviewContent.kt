/*
 * Preview of the sheet with the MARKETING_PRICE_DETAIL_PRICE sample, isMarketingPrice at its
 * default, and a no-op callback.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingPriceScreenPreview() {
    OzonTheme {
        // Which price rows appear depends on whether this constant carries marketingPrice and
        // marketingSellerPrice, as traced in MarketingPriceScreenView.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = MARKETING_PRICE_DETAIL_PRICE
            ),
            onAction = {}
        )
    }
}
