/*
 * Holds the amount rows the screen lists; it stays empty until the view model loads them.
 */
package ru.renlero.seller.registration.productAmount.presentation

import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO

data class ProductAmountViewState(
    val commodityItems: List<CommodityItemsVO> = emptyList()
)
