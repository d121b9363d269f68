/*
 * Previews the editable price block with both the seller promo price and the buyer price set, but
 * with no discount or price index.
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
@Preview(name = "Кнопка Изменить цену", showBackground = true, heightDp = 500)
internal fun PriceBlockWithMarketingSellerFieldsPreview(): Unit = OzonTheme {
    Column {
        // A non-null marketingSellerPrice of 444 selects the promo branch: divider, promo price,
        // then VAT row. The marketingPrice of 4235 then sets the 12 dp gap and adds the buyer row,
        // and isEditable true passes showAction true to the title.
        ProductAdditionalPriceBlock(
            offerId = "12345",
            price = ProductDetailPriceVO(
                vat = "0.1",
                price = MoneyVO(number = 2345.0, sign = PriceIcon.Rubles),
                oldPrice = null,
                isAutoPriceActive = false,
                marketingPrice = MoneyVO(number = 4235.0, sign = PriceIcon.Rubles),
                marketingPriceDiscount = null,
                marketingSellerPrice = MoneyVO(number = 444.0, sign = PriceIcon.Rubles),
                priceIndex = null,
            ),
            isEditable = true,
            onAction = { },
        )
    }
}
