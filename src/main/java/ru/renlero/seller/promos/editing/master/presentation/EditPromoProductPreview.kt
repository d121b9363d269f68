/*
 * Builds one fixed product and one screen state around it, as sample data for the edit screen. The
 * init block first creates every price in the default currency. It then builds the product from
 * those prices and wraps the product in a state that has finished initial loading, is marked as
 * taking part in several promotions, and queues a single NoOp side effect.
 */
package ru.renlero.seller.promos.editing.master.presentation

import androidx.compose.runtime.mutableStateListOf
import currency.CurrencyConstants
import ru.renlero.seller.promos.editing.master.presentation.model.EditPromoProductVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

object EditPromoProductPreview {

    val sampleProduct: EditPromoProductVO
    val sampleState: EditPromoProductViewState

    /**
     * Both vals are declared without initializers, so this block must assign each of them exactly
     * once.
     */
    init {
        val currency = CurrencyConstants.defaultCurrency
        val currentPrice = MoneyVO(currency = currency, value = 1000.2345)
        val discountPrice = MoneyVO(currency = currency, value = 400.0)
        val minDiscountPrice = MoneyVO(currency = currency, value = 75.2345)
        val maxDiscountPrice = MoneyVO(currency = currency, value = 300.2345)

        sampleProduct = EditPromoProductVO(
            contractId = "123",
            title = "Смартфон ZTE Blade V10 Vita 3/64GB, синий",
            imageUrl = "df",
            currency = currency,
            sku = "PH10850",
            currentPrice = currentPrice,
            discountPrice = discountPrice,
            minDiscountPrice = minDiscountPrice,
            discountPercent = 50.5f,
            quantity = "50",
            canEditProductRange = true,
            isStockRequired = true,
            newPercent = "100",
            newPrice = "100",
            maxDiscountPrice = maxDiscountPrice,
            minActionQuantity = 12,
            minDiscountPercent = 30f,
            isChanged = true,
        )

        // The three new*Text fields keep their empty defaults here, and the product's newPrice and
        // newPercent are not copied into them. As a result isPriceInvalid and isPercentInvalid are
        // both true and canSave is false.
        sampleState = EditPromoProductViewState(
            isInitialLoading = false,
            product = sampleProduct,
            sideEffects = mutableStateListOf(EditPromoProductSideEffect.NoOp()),
            manyPromos = true,
        )
    }
}
