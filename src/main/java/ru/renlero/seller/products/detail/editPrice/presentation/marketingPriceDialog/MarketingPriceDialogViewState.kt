package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog

import product.price.edit.MarketingPriceVO

/**
 * Price stays null and the flag false until the view model receives its arguments.
 */
data class MarketingPriceDialogViewState(
    val price: MarketingPriceVO? = null,
    val isMarketingPrice: Boolean = false
)
