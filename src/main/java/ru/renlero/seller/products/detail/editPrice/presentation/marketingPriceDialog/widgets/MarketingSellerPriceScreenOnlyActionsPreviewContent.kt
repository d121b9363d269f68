/*
 * Preview of the seller-price variant with the sample price's marketingSellerPrice cleared to null
 * while its actions are kept.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun MarketingSellerPriceScreenOnlyActionsPreview() {
    OzonTheme {
        // MarketingSellerPriceScreenView reads only price.actions, so clearing
        // marketingSellerPrice leaves this body the same as the full sample's.
        MarketingPriceScreen(
            viewState = MarketingPriceDialogViewState(
                price = MARKETING_SELLER_PRICE_DETAIL_PRICE.copy(marketingSellerPrice = null),
                isMarketingPrice = false
            ),
            onAction = {}
        )
    }
}
