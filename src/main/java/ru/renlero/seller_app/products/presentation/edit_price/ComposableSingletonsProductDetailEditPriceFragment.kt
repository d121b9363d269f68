/*
 * Renders the edit-price screen once with fixed sample price data and an action handler that
 * ignores every action.
 */
package ru.renlero.seller_app.products.presentation.edit_price

import androidx.compose.runtime.Composable
import price.PriceInfo

/**
 * A top-level val, so this lambda is created once and the same instance is reused.
 */
val productDetailEditPriceComposable: @Composable () -> Unit = {
    ProductDetailEditPriceScreen(
        viewState = EditPriceState(
            priceInfo = PriceInfo(
                price = "2000",
                priceHint = "priceHint",
                oldPrice = "4000",
                oldPriceHint = "oldPriceHint",
                productId = 10,
            )
        ),
        onAction = {}
    )
}
