/*
 * Preview of the sheet with a null price, isMarketingPrice left at its default, and a no-op action
 * callback.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingPriceScreenEmptyPricePreview() {
    OzonTheme {
        // If the default selects MarketingPriceScreenView, the null price skips both price blocks
        // and leaves only the subtitle and discount row.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = null
            ),
            onAction = {}
        )
    }
}
