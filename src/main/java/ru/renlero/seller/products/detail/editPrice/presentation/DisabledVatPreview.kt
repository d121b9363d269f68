/*
 * Renders a design-time preview of the price field with VAT turned off, wrapped in the app theme
 * so its colors and text styles resolve.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import ru.renlero.seller_app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun DisabledVatPreview() {
    OzonTheme {
        // Both isVatEnabled flags, on the outer content and on the price field content, are false,
        // and vatText is empty. Together they depict the no-VAT state with a fixed price, price
        // index and change label.
        PriceFieldContent(
            viewState = ProductDetailEditPriceViewState(
                content = ProductDetailEditPriceViewState.StateContent(
                    isVatEnabled = false,
                    priceIndex = 123,
                    priceContent = ProductDetailEditPriceViewState.PriceFieldContent(
                        priceTypeText = "Полная цена",
                        priceTypeDrawable = R.drawable.ic_wallet,
                        isVatEnabled = false,
                        changedPriceValue = "100",
                        changedPriceUpdateTimestamp = "Изменено 17 апр",
                        vatText = "",
                    ),
                ),
            ),
            onAction = {},
        )
    }
}
