/*
 * Holds fixed ProductDetailEditPriceViewState values for the price edit form: a blank form, filled
 * forms with an action entry, a selected VAT rate or error text, and two flag-only states for
 * loading and saving. Each form state nests a ProductDetailPriceEdit, which carries a
 * ProductPriceIndexVO and several MoneyVO amounts. Every amount is BigDecimal.ONE in
 * defaultCurrency, and both price color indexes are RED in every state. Most states share the
 * discountOptions VAT list. The one with a selected rate builds its own list. Nothing here is
 * mutable, so the values only change when this source is edited.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import app.core.time.UiText
import app.currency.CurrencyDefaults.defaultCurrency
import app.product.draft.VatRatesVO
import product.price.edit.ActionsVO
import product.price.edit.ProductDetailPriceEdit
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import java.math.BigDecimal

/**
 * Every member is a read-only val computed once, when the object is first accessed. The four
 * states that pass discountOptions hold the same list instance rather than separate copies. The
 * object is internal, so only code in the same module can read these states.
 */
internal object EditPricePreviewData {
    // Declared first: the states below read it during initialization.
    val discountOptions = listOf(
        VatRatesVO(
            id = 10,
            title = "10%",
            value = false,
        ),
        VatRatesVO(
            id = 20,
            title = "20%",
            value = false,
        ),
        VatRatesVO(
            id = 0,
            title = "Не облагается",
            value = false,
        ),
    )

    /**
     * Price, oldPrice and minPrice are empty strings, while priceHint, oldPriceHint and
     * minPriceHint are filled. This makes it the only state here with an empty price alongside a
     * full price index. vat is 10, but no entry in discountOptions has value set to true, unlike
     * discountSelectedState. No actionItems, error flag or message is passed.
     */
    val defaultState = ProductDetailEditPriceViewState(
        priceEdit =
            ProductDetailPriceEdit(
                price = "",
                priceHint = "priceHint",
                oldPrice = "",
                oldPriceHint = "oldPriceHint",
                currency = defaultCurrency,
                vat = 10,
                vatRatesList = discountOptions,
                productPriceIndex =
                    ProductPriceIndexVO(
                        priceColorIndex = PriceColorIndexVO.RED,
                        price = MoneyVO(BigDecimal.ONE, defaultCurrency),
                        competitorPriceColorIndex = PriceColorIndexVO.RED,
                        competitorPriceStringVo = "1.77",
                        competitorStringVo = "marketplace.example",
                        competitorPriceSourceStringVo = "Самую низкую цену предлагают конкуренты на Marketplace",
                        competitorPriceTitleStringVo = "Цена конкурента",
                        url = "https://marketplace.example/product/146946926",
                    ),
                minPrice = "",
                minPriceHint = "minPriceHint",
                minPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                maxPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                warnPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                priceNoDiscount = MoneyVO(BigDecimal.ONE, defaultCurrency),
            ),
    )

    /**
     * Identical to the filled form in errorState except for actionItems, which holds a single
     * ActionsVO whose text is a UiText.PlainText. This keeps the action entry as the only
     * difference from the other filled states.
     */
    val actionTimeState = ProductDetailEditPriceViewState(
        priceEdit =
            ProductDetailPriceEdit(
                price = "2000",
                priceHint = "priceHint",
                oldPrice = "2000",
                oldPriceHint = "oldPriceHint",
                currency = defaultCurrency,
                vat = 10,
                vatRatesList = discountOptions,
                productPriceIndex =
                    ProductPriceIndexVO(
                        priceColorIndex = PriceColorIndexVO.RED,
                        price = MoneyVO(BigDecimal.ONE, defaultCurrency),
                        competitorPriceColorIndex = PriceColorIndexVO.RED,
                        competitorPriceStringVo = "1.77",
                        competitorStringVo = "marketplace.example",
                        competitorPriceSourceStringVo = "Самую низкую цену предлагают конкуренты на Marketplace",
                        competitorPriceTitleStringVo = "Цена конкурента",
                        url = "https://marketplace.example/product/146946926",
                    ),
                minPrice = "",
                minPriceHint = "minPriceHint",
                minPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                maxPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                warnPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                priceNoDiscount = MoneyVO(BigDecimal.ONE, defaultCurrency),
                actionItems =
                    listOf(
                        ActionsVO("title", UiText.PlainText("actionTime")),
                    ),
            ),
    )

    /**
     * Uses the same filled form as actionTimeState, with price and oldPrice both "2000" and
     * minPrice still empty, but passes no actionItems. It adds isError = true and an errorMessage.
     * The transient error fields are left unset, and that is what separates it from
     * errorWithMessageState.
     */
    val errorState = ProductDetailEditPriceViewState(
        isError = true,
        priceEdit =
            ProductDetailPriceEdit(
                price = "2000",
                priceHint = "priceHint",
                oldPrice = "2000",
                oldPriceHint = "oldPriceHint",
                currency = defaultCurrency,
                vat = 10,
                vatRatesList = discountOptions,
                productPriceIndex =
                    ProductPriceIndexVO(
                        priceColorIndex = PriceColorIndexVO.RED,
                        price = MoneyVO(BigDecimal.ONE, defaultCurrency),
                        competitorPriceColorIndex = PriceColorIndexVO.RED,
                        competitorPriceStringVo = "1.77",
                        competitorStringVo = "marketplace.example",
                        competitorPriceSourceStringVo = "Самую низкую цену предлагают конкуренты на Marketplace",
                        competitorPriceTitleStringVo = "Цена конкурента",
                        url = "https://marketplace.example/product/146946926",
                    ),
                minPrice = "",
                minPriceHint = "minPriceHint",
                minPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                maxPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                warnPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                priceNoDiscount = MoneyVO(BigDecimal.ONE, defaultCurrency),
            ),
        errorMessage = "Ошибка",
    )

    /**
     * Matches errorState field for field, then also sets isTransientErrorMessage = true and a
     * transientErrorMessage. That transient text is identical to errorMessage, so both the lasting
     * and the transient message carry the same string. A change to one text leaves the other as it
     * is.
     */
    val errorWithMessageState = ProductDetailEditPriceViewState(
        isError = true,
        priceEdit =
            ProductDetailPriceEdit(
                price = "2000",
                priceHint = "priceHint",
                oldPrice = "2000",
                oldPriceHint = "oldPriceHint",
                currency = defaultCurrency,
                vat = 10,
                vatRatesList = discountOptions,
                productPriceIndex =
                    ProductPriceIndexVO(
                        priceColorIndex = PriceColorIndexVO.RED,
                        price = MoneyVO(BigDecimal.ONE, defaultCurrency),
                        competitorPriceColorIndex = PriceColorIndexVO.RED,
                        competitorPriceStringVo = "1.77",
                        competitorStringVo = "marketplace.example",
                        competitorPriceSourceStringVo = "Самую низкую цену предлагают конкуренты на Marketplace",
                        competitorPriceTitleStringVo = "Цена конкурента",
                        url = "https://marketplace.example/product/146946926",
                    ),
                minPrice = "",
                minPriceHint = "minPriceHint",
                minPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                maxPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                warnPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                priceNoDiscount = MoneyVO(BigDecimal.ONE, defaultCurrency),
            ),
        isTransientErrorMessage = true,
        transientErrorMessage = "Ошибка",
        errorMessage = "Ошибка",
    )

    /**
     * Builds its own VAT list instead of passing discountOptions. It keeps the same three ids and
     * titles in the same order, and only the id 10 entry has value = true. This lines the flagged
     * entry up with vat = 10, which none of the other form states do. There is no error flag,
     * message or action entry.
     */
    val discountSelectedState = ProductDetailEditPriceViewState(
        priceEdit =
            ProductDetailPriceEdit(
                price = "2000",
                priceHint = "priceHint",
                oldPrice = "2000",
                oldPriceHint = "oldPriceHint",
                currency = defaultCurrency,
                vat = 10,
                vatRatesList =
                    listOf(
                        VatRatesVO(id = 10, title = "10%", value = true),
                        VatRatesVO(id = 20, title = "20%", value = false),
                        VatRatesVO(id = 0, title = "Не облагается", value = false),
                    ),
                productPriceIndex =
                    ProductPriceIndexVO(
                        priceColorIndex = PriceColorIndexVO.RED,
                        price = MoneyVO(BigDecimal.ONE, defaultCurrency),
                        competitorPriceColorIndex = PriceColorIndexVO.RED,
                        competitorPriceStringVo = "1.77",
                        competitorStringVo = "marketplace.example",
                        competitorPriceSourceStringVo = "Самую низкую цену предлагают конкуренты на Marketplace",
                        competitorPriceTitleStringVo = "Цена конкурента",
                        url = "https://marketplace.example/product/146946926",
                    ),
                minPrice = "",
                minPriceHint = "minPriceHint",
                minPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                maxPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                warnPriceStringVo = MoneyVO(BigDecimal.ONE, defaultCurrency),
                priceNoDiscount = MoneyVO(BigDecimal.ONE, defaultCurrency),
            ),
    )

    /**
     * Only isLoading is passed. priceEdit and every other field take the constructor's defaults,
     * so this state carries none of the form data used above.
     */
    val loadingState = ProductDetailEditPriceViewState(
        isLoading = true,
    )

    /**
     * Only isUpdatingPrice is passed, and every other field takes the constructor's default. It
     * differs from loadingState only in which flag is set to true, and it carries no form data
     * either.
     */
    val savingState = ProductDetailEditPriceViewState(
        isUpdatingPrice = true,
    )
}
