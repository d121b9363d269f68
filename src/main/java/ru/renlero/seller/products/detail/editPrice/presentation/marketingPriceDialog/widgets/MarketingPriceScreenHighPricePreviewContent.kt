/*
 * Preview of the sheet fed MARKETING_PRICE_HIGH_DETAIL_PRICE, with isMarketingPrice at its default
 * and actions ignored.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingPriceScreenHighPricePreview() {
    OzonTheme {
        // This differs from MarketingPriceScreenPreview only in the price constant passed here.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = MARKETING_PRICE_HIGH_DETAIL_PRICE
            ),
            onAction = {}
        )
    }
}
