/*
 * Previews the read-only price block for a product that has a buyer price but no seller promo
 * price.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import app.productdetail.model.ProductDetailPriceVO

import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.currency.api.domain.model.PriceIcon
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview(name = "Цена по which ", showBackground = true)
internal fun PriceBlockWithMarketingFieldsPreview(): Unit = OzonTheme {
    Column {
        // A null marketingSellerPrice keeps the plain branch, with no divider after your price.
        // The marketingPrice of 444 gives a 12 dp gap, then the divider and the tappable
        // buyer-price row, and the VAT row gets a null price index.
        ProductAdditionalPriceBlock(
            offerId = "12345",
            price = ProductDetailPriceVO(
                vat = "0.2",
                price = MoneyVO(number = 44445.0, sign = PriceIcon.Rubles),
                oldPrice = null,
                isAutoPriceActive = false,
                marketingPrice = MoneyVO(number = 444.0, sign = PriceIcon.Rubles),
                marketingPriceDiscount = null,
                marketingSellerPrice = null,
                priceIndex = null,
            ),
            isEditable = false,
            onAction = { },
        )
    }
}
