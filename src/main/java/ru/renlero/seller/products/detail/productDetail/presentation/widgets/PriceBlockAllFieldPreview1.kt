/*
 * Shows a design-time preview of the price block with every price field filled, so the promo
 * branch and the buyer-price row appear together. The block sits inside the theme and a Column
 * because it is declared on ColumnScope.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import app.productdetail.model.ProductDetailPriceVO

import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.currency.api.domain.model.PriceIcon
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview(name = "Все цены", showBackground = true)
internal fun PriceBlockAllFieldPreview(): Unit = OzonTheme {
    Column {
        // A non-null marketingSellerPrice draws the divider, the promo price and the VAT row with
        // the price index. A non-null marketingPrice adds the 12 dp gap and the buyer row, and
        // isEditable false turns the edit action off.
        ProductAdditionalPriceBlock(
            offerId = "12345",
            price = ProductDetailPriceVO(
                vat = "0.7",
                price = MoneyVO(number = 2345.0, sign = PriceIcon.Rubles),
                oldPrice = null,
                isAutoPriceActive = false,
                marketingPrice = MoneyVO(number = 2145.0, sign = PriceIcon.Rubles),
                marketingPriceDiscount = 20.0,
                marketingSellerPrice = MoneyVO(number = 1145.0, sign = PriceIcon.Rubles),
                priceIndex = ProductPriceIndexVO("Красный", "Возможно цена завышена", "Снизить"),
            ),
            isEditable = false,
            onAction = { },
        )
    }
}
