/*
 * Preview of the seller-price variant with the full MARKETING_SELLER_PRICE_DETAIL_PRICE sample and
 * a no-op callback.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingSellerPriceScreenPreview() {
    OzonTheme {
        // The body lists the sample's actions under the promos subtitle, one ActionView each with
        // dividers between them.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = MARKETING_SELLER_PRICE_DETAIL_PRICE,
                isMarketingPrice = false
            ),
            onAction = {}
        )
    }
}
