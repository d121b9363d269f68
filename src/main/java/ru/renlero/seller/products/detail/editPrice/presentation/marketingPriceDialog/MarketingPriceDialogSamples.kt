/*
 * Builds a fixed set of MarketingPriceDialogViewState values, each wrapping one MarketingPriceVO,
 * that vary one input at a time: how many promotion actions are attached, how long their titles
 * are, whether the second price and the green index price are present, and how large the amounts
 * are. The first four states share one red price index block and differ only in their actions and
 * second price. Those four pass 2 as the second constructor argument. The last three leave out the
 * price index and actions, and pass true instead. No property reads or changes another's state, so
 * each one is a finished value.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog

import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import currency.CurrencyConstants
import java.math.BigDecimal
import product.price.edit.ActionsVO
import product.price.edit.MarketingPriceVO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.core.time.UiText

/**
 * As a Kotlin object, its properties are all created together once, the first time any of them is
 * accessed, so every caller gets the same instances.
 */
internal object MarketingPriceDialogSamples {

    /**
     * Three actions with different titles and date ranges, paired with a price of 101 and a second
     * price of 102, so the two amounts differ by one unit.
     */
    val holidayPromotionsState = run {
        // CoreHelpers.toList turns the array into the value passed as actions further down, and
        // the entries keep the order written here.
        val holidaysPromotions = CoreHelpers.toList(
            arrayOf(
                ActionsVO(
                    title = "Хочу Схвачу. Новогодние чудеса",
                    duration = UiText.PlainText("С 5 декабря до 10 декабря"),
                ),
                ActionsVO(
                    title = "Новый год",
                    duration = UiText.PlainText("С 10 декабря до 15 декабря "),
                ),
                ActionsVO(
                    title = "Весна идёт, весне дорогу!",
                    duration = UiText.PlainText("С 15 февраля до 15 марта"),
                ),
            )
        )

        MarketingPriceDialogViewState(
            MarketingPriceVO(
                price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
                ozonPrice = MoneyVO(amount = 102.00, currency = CurrencyConstants.currency),
                priceIndexGreen = null,
                priceIndex = ProductPriceIndexVO(
                    value = PriceColorIndexVO.RED,
                    diffAbs = MoneyVO(BigDecimal.ONE, CurrencyConstants.currency),
                    diffAbsColor = PriceColorIndexVO.RED,
                    diffPct = "1.77",
                    marketIndexUrl = "marketly.example",
                    description = "Самую низкую цену предлагают конкуренты на Marketly",
                    detailsTitle = "Цена конкурента",
                    detailsUrl = "https://marketly.example/product/146946926"
                ),
                minPricesValidated = "10",
                actions = holidaysPromotions,
            ), 2
        )
    }

    /**
     * Two actions whose titles are the same text of several sentences, giving the dialog very long
     * titles. The date ranges differ, so the two entries can still be told apart.
     */
    val newYearPromotionsState = run {
        val newYearPromotions = CoreHelpers.toList(
            arrayOf(
                ActionsVO(
                    title = "Даём дополнительную скидку на товар за счёт Marketly, чтобы привлекать покупателей. Эта акция работает автоматически: вступить в неё самостоятельно или выйти не получится. Разницу между вашей ценой и фактической суммой продажи компенсируем.",
                    duration = UiText.PlainText("С 10 декабря до 15 декабря "),
                ),
                ActionsVO(
                    title = "Даём дополнительную скидку на товар за счёт Marketly, чтобы привлекать покупателей. Эта акция работает автоматически: вступить в неё самостоятельно или выйти не получится. Разницу между вашей ценой и фактической суммой продажи компенсируем.",
                    duration = UiText.PlainText("С 15 февраля до 15 марта"),
                ),
            )
        )

        // Unlike holidayPromotionsState, the second price is null here, so this state pairs a
        // missing second price with a non-empty list of actions.
        MarketingPriceDialogViewState(
            MarketingPriceVO(
                price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
                ozonPrice = null,
                priceIndexGreen = null,
                priceIndex = ProductPriceIndexVO(
                    value = PriceColorIndexVO.RED,
                    diffAbs = MoneyVO(BigDecimal.ONE, CurrencyConstants.currency),
                    diffAbsColor = PriceColorIndexVO.RED,
                    diffPct = "1.77",
                    marketIndexUrl = "marketly.example",
                    description = "Самую низкую цену предлагают конкуренты на Marketly",
                    detailsTitle = "Цена конкурента",
                    detailsUrl = "https://marketly.example/product/146946926"
                ),
                minPricesValidated = "10",
                actions = newYearPromotions,
            ), 2
        )
    }

    /**
     * Array(7) runs its initializer once for each index from 0 to 6, producing seven identical
     * actions. The second price of 102,000 is about a thousand times the price of 101 (102000 /
     * 101 ≈ 1010), so this state also pairs many actions with widely different amounts.
     */
    val sevenPromotionsState = run {
        val holidaysPromotions = CoreHelpers.toList(
            Array(7) {
                ActionsVO(
                    title = "Хочу Схвачу. Новогодние чудеса",
                    duration = UiText.PlainText("С 5 декабря до 10 декабря")
                )
            }
        )

        MarketingPriceDialogViewState(
            MarketingPriceVO(
                price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
                ozonPrice = MoneyVO(amount = 102_000.00, currency = CurrencyConstants.currency),
                priceIndexGreen = null,
                priceIndex = ProductPriceIndexVO(
                    value = PriceColorIndexVO.RED,
                    diffAbs = MoneyVO(BigDecimal.ONE, CurrencyConstants.currency),
                    diffAbsColor = PriceColorIndexVO.RED,
                    diffPct = "1.77",
                    marketIndexUrl = "marketly.example",
                    description = "Самую низкую цену предлагают конкуренты на Marketly",
                    detailsTitle = "Цена конкурента",
                    detailsUrl = "https://marketly.example/product/146946926"
                ),
                minPricesValidated = "10",
                actions = holidaysPromotions,
            ), 2
        )
    }

    /**
     * Keeps the same price index as the states above but sets actions to null rather than an empty
     * list, and the second price is null too. Only the price and its index remain.
     */
    val noPromotionsState = MarketingPriceDialogViewState(
        MarketingPriceVO(
            price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
            ozonPrice = null,
            priceIndexGreen = null,
            priceIndex = ProductPriceIndexVO(
                value = PriceColorIndexVO.RED,
                diffAbs = MoneyVO(BigDecimal.ONE, CurrencyConstants.currency),
                diffAbsColor = PriceColorIndexVO.RED,
                diffPct = "1.77",
                marketIndexUrl = "marketly.example",
                description = "Самую низкую цену предлагают конкуренты на Marketly",
                detailsTitle = "Цена конкурента",
                detailsUrl = "https://marketly.example/product/146946926"
            ),
            minPricesValidated = "10",
            actions = null,
        ), 2
    )

    /**
     * Price and green index price are both 101 while the second price is 102. The three amounts
     * therefore span one unit, and the green value equals the price.
     */
    val priceRangeState = MarketingPriceDialogViewState(
        MarketingPriceVO(
            price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
            ozonPrice = MoneyVO(amount = 102.00, currency = CurrencyConstants.currency),
            priceIndexGreen = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
        ),
        true,
    )

    /**
     * Only price is set and both other amounts are null, so a single amount is present.
     */
    val singleMoneyState = MarketingPriceDialogViewState(
        MarketingPriceVO(
            price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
            ozonPrice = null,
            priceIndexGreen = null,
        ),
        true,
    )

    /**
     * Second price and green index price are both 1,234,567,890.00 against a price of 101, putting
     * ten-digit amounts beside a three-digit one.
     */
    val largeValuesState = MarketingPriceDialogViewState(
        MarketingPriceVO(
            price = MoneyVO(amount = 101.00, currency = CurrencyConstants.currency),
            ozonPrice = MoneyVO(amount = 1_234_567_890.00, currency = CurrencyConstants.currency),
            priceIndexGreen = MoneyVO(amount = 1_234_567_890.00, currency = CurrencyConstants.currency),
        ),
        true,
    )
}
