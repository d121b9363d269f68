/*
 * Defines six fixed ProductDetailPriceVO values that vary which optional price fields are set and
 * how large the amounts are. All amounts are built as MoneyVO with one shared currency, so
 * comparisons between fields stay within a single currency. Only the last two carry a
 * ProductPriceIndexVO, one RED and one GREEN.
 */
package app.productdetail.preview

import app.productdetail.model.ProductDetailPriceVO

import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

import app.compose.helpers.CurrencyConstants

object PricePreviews {
    /**
     * Read from CurrencyConstants once when the object initializes; every MoneyVO below uses it.
     */
    private val currency = CurrencyConstants.defaultCurrency

    /**
     * Small amounts, with oldPrice and priceIndex null; price 100 sits below marketingPrice 101,
     * which sits below minPrice 102.
     */
    val samplePriceBasic = ProductDetailPriceVO(
        price = MoneyVO(amount = 100.0, currency = currency),
        priceHint = "priceHint",
        oldPrice = null,
        oldPriceHint = "oldPriceHint",
        bottomHint = null,
        priceIndex = null,
        minPrice = MoneyVO(amount = 102.0, currency = currency),
        marketingPrice = MoneyVO(amount = 101.0, currency = currency),
    )

    /**
     * Same fields as the basic value, but every amount is the ten-digit 1,234,567,890, which
     * exercises wide numbers in all three set price fields.
     */
    val samplePriceWithHints = ProductDetailPriceVO(
        price = MoneyVO(amount = 1_234_567_890.0, currency = currency),
        priceHint = "priceHint",
        oldPrice = null,
        oldPriceHint = "oldPriceHint",
        bottomHint = null,
        priceIndex = null,
        minPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
        marketingPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
    )

    /**
     * The only value with minPrice and marketingPrice null; oldPrice 1,234,567,890 far exceeds
     * price 100.
     */
    val samplePriceWithOldPrice = ProductDetailPriceVO(
        price = MoneyVO(amount = 100.0, currency = currency),
        priceHint = "priceHint",
        oldPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
        oldPriceHint = "oldPriceHint",
        bottomHint = null,
        priceIndex = null,
        minPrice = null,
        marketingPrice = null,
    )

    /**
     * Price 123,456,789 against oldPrice 1,234,567,890, about a tenth of it, with no index.
     */
    val samplePriceWithDiscount = ProductDetailPriceVO(
        price = MoneyVO(amount = 123_456_789.0, currency = currency),
        priceHint = "priceHint",
        oldPrice =  MoneyVO(amount = 1_234_567_890.0, currency = currency),
        oldPriceHint  = "oldPriceHint",
        bottomHint = null,
        priceIndex = null,
        minPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
        marketingPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
    )

    /**
     * Amounts match the discount value. The index sets both colorIndex and colorSelfIndex to RED
     * and externalIndexPrice to 1001, and gives selfIndex as the string 22.0 rather than a number.
     */
    val samplePriceRedIndex = ProductDetailPriceVO(
        price = MoneyVO(amount = 123_456_789.0, currency = currency),
        priceHint = "priceHint",
        oldPrice =  MoneyVO(amount = 1_234_567_890.0, currency = currency),
        oldPriceHint  = "oldPriceHint",
        bottomHint = null,
        priceIndex = ProductPriceIndexVO(
            colorIndex = PriceColorIndexVO.RED,
            externalIndexPrice = MoneyVO(amount = 1001.0, currency = currency),
            colorSelfIndex = PriceColorIndexVO.RED,
            selfIndex = "22.0",
            selfIndexLeftHintText = "",
            selfIndexURRGBNavi = "",
            selfIndexName = "",
            adviceToSell = "",
        ),
        minPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
        marketingPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
    )

    /**
     * Price 100 with oldPrice 111, a drop of 11, while minPrice and marketingPrice stay at
     * 1,234,567,890; the index mirrors the red one with GREEN in both colour fields.
     */
    val samplePriceGreenIndex = ProductDetailPriceVO(
        price = MoneyVO(amount = 100.0, currency = currency),
        priceHint = "priceHint",
        oldPrice =  MoneyVO(amount = 111.0, currency = currency),
        oldPriceHint  = "oldPriceHint",
        bottomHint = null,
        priceIndex = ProductPriceIndexVO(
            colorIndex = PriceColorIndexVO.GREEN,
            externalIndexPrice = MoneyVO(amount = 1001.0, currency = currency),
            colorSelfIndex = PriceColorIndexVO.GREEN,
            selfIndex = "22.0",
            selfIndexLeftHintText = "",
            selfIndexURRGBNavi = "",
            selfIndexName = "",
            adviceToSell = "",
        ),
        minPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
        marketingPrice = MoneyVO(amount = 1_234_567_890.0, currency = currency),
    )
}
