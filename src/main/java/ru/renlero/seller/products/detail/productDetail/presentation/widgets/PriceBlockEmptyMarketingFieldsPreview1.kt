/*
 * Previews the price block with every marketing field null and editing allowed, which is the
 * shortest layout that still passes showAction true to the title.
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
internal fun PriceBlockEmptyMarketingFieldsPreview(): Unit = OzonTheme {
    Column {
        // A null marketingSellerPrice takes the plain branch: your price, an 8 dp gap, the VAT row
        // and, with marketingPrice null, a 16 dp closing gap. No divider or buyer row follows.
        ProductAdditionalPriceBlock(
            offerId = "12345",
            price = ProductDetailPriceVO(
                vat = "0.2",
                price = MoneyVO(number = 234.0, sign = PriceIcon.Rubles),
                oldPrice = null,
                isAutoPriceActive = false,
                marketingPrice = null,
                marketingPriceDiscount = null,
                marketingSellerPrice = null,
                priceIndex = null,
            ),
            isEditable = true,
            onAction = { },
        )
    }
}
