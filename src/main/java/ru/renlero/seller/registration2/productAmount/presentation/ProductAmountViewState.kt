/*
 * View state holding a list of commodity item view objects, empty by default.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO

data class ProductAmountViewState(
    val commodityItems: List<CommodityItemsVO> = emptyList(),
)
