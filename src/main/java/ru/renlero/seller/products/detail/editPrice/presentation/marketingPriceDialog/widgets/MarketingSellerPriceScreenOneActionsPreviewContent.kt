/*
 * Preview of the seller-price variant whose price copies MARKETING_SELLER_PRICE_DETAIL_PRICE but
 * replaces its actions with testAction3 alone.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingSellerPriceScreenOneActionsPreview() {
    OzonTheme {
        // With a one-item list, MarketingSellerPriceScreenView draws a single ActionView and no
        // ListDivider, since dividers come only before the second item onward.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = MARKETING_SELLER_PRICE_DETAIL_PRICE.copy(actions = listOf(testAction3)),
                isMarketingPrice = false
            ),
            onAction = {}
        )
    }
}
