package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog

import product.price.edit.MarketingPrice

/**
 * Defaults hold until OnArgsTaken; a null price means nothing loaded yet.
 */
data class MarketingPriceDialogViewState(
    val price: MarketingPrice? = null,
    val isMarketingPrice: Boolean = false
)
