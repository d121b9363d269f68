/*
 * Shows PriceIndexBlock in the Compose tooling preview with one fixed ProductPriceIndexVO, so it
 * can be seen without real data. The empty onAction lambda drops every action the block emits.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import currencies.CurrencyConstants

@Preview
@Composable
private fun PriceIndexBlockPreview() {
    // color and minPriceColor are both RED, and the minimum price is one unit of the default
    // currency. marketPrice is passed as plain text rather than as a MoneyVO.
    PriceIndexBlock(
        model = ProductPriceIndexVO(
            color = PriceColorIndexVO.RED,
            minPrice = MoneyVO(
                amount = BigDecimal.ONE,
                currency = CurrencyConstants.defaultCurrency
            ),
            minPriceColor = PriceColorIndexVO.RED,
            marketPrice = "1.77",
            marketLink = "shopvale.example",
            state = "Самую низкую цену предлагают конкуренты на Shopvale",
            name = "Цена конкурента",
            sourceLink = "https://shopvale.example/product/146946926"
        ),
        onAction = {}
    )
}
