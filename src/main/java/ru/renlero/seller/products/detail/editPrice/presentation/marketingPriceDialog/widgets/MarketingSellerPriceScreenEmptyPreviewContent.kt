/*
 * Preview of the seller-price variant (isMarketingPrice false) with a null price and a no-op
 * callback.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingSellerPriceScreenEmptyPreview() {
    OzonTheme {
        // A null price makes MarketingSellerPriceScreenView skip the actions block, so only its
        // subtitle shows below the header.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = null,
                isMarketingPrice = false
            ),
            onAction = {}
        )
    }
}
