/*
 * Defines the two user events the product-amount screen sends to its view model: closing the
 * screen and picking one quantity item.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO

sealed class ProductAmountAction {
    object OnBackClick : ProductAmountAction()
    data class OnAmountClick(val selectedItem: CommodityItemsVO) : ProductAmountAction()
}
