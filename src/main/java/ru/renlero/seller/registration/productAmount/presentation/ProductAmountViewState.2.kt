package ru.renlero.seller.registration.productAmount.presentation

import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO

/**
 * Defaults to no items, so the state exists before any are loaded.
 */
internal data class ProductAmountViewState(
    val commodityItems: List<CommodityItemsVO> = emptyList(),
) {
}
