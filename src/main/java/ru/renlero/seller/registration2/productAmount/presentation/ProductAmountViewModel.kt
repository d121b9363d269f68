/*
 * Drives the product-amount screen. It starts from a default ProductAmountViewState and loads the
 * quantity items from the use case's repository when markScreenReady runs. It then maps them to
 * view objects for the list. Screen actions either close the screen through the router or hand the
 * tapped item to the router as a result under a fixed key.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import java.util.UUID
import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import usecase.GetCommodityItemsUseCase

class ProductAmountViewModel(
    private val screenRouter: ScreenRouter,
    private val getCommodityItemsUseCase: GetCommodityItemsUseCase
) : FlowViewModel<ProductAmountViewState, ProductAmountAction>(ProductAmountViewState()) {

    /**
     * getRouteName returns this same string, so the route name and the screen name always match.
     */
    override val screenName = "registration_welcome_3_products_count"

    fun getRouteName() = screenName

    override fun requiresAuth() = false

    override fun markScreenReady() {
        super.markScreenReady()

        // If the repository returns null, error throws an IllegalStateException here, so the
        // screen never shows an empty list in that case.
        val commodityItems = getCommodityItemsUseCase.repository.getCommodityItems()
            ?: error("Количество товаров не загружены")

        setViewState(ProductAmountViewState(
            commodityItems = commodityItems.map {
                // A new random listKey is made for every item on every call, which keeps keys
                // unique within one state.
                CommodityItemsVO(
                    id = it.id,
                    value = it.value,
                    listKey = UUID.randomUUID().toString()
                )
            }
        ))
    }

    override fun handleAction(action: ProductAmountAction) {
        when (action) {
            ProductAmountAction.OnBackClick -> screenRouter.close()

            is ProductAmountAction.OnAmountClick -> {
                // Any code that reads this result must use exactly this key string.
                screenRouter.setResult(
                    action.selectedItem,
                    "result_selected_commodity_items"
                )
            }
        }
    }
}
