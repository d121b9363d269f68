/*
 * Actions the product amount screen sends to its view model: closing it, or picking one amount
 * range.
 */
package ru.renlero.seller.registration.productAmount.presentation

import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO

sealed class ProductAmountAction {

    object OnBackClick : ProductAmountAction()

    data class OnAmountClick(val selectedItem: CommodityItemsVO) : ProductAmountAction()
}
