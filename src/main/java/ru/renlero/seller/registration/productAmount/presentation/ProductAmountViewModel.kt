/*
 * Backs the product amount screen. Once the screen is marked ready, it reads the amount items from
 * the use case's repository, maps them to view objects and publishes them as the view state. Each
 * user action then either hands the chosen item to the router as a result or closes the screen.
 */
package ru.renlero.seller.registration.productAmount.presentation

import domain.GetCommodityItemsUseCase
import java.util.UUID.randomUUID
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class ProductAmountViewModel(
    private val screenRouter: ScreenRouter,
    private val getCommodityItemsUseCase: GetCommodityItemsUseCase
) : FlowViewModel<ProductAmountViewState, ProductAmountAction>(ProductAmountViewState()) {

    override val screenName = "registration_welcome_3_products_count"

    fun getAnalyticsScreenName() = screenName
    override fun requiresAuth(): Boolean = false

    override fun markScreenReady() {
        super.markScreenReady()
        // Throws IllegalStateException if the repository returns null, so a missing list fails
        // inside markScreenReady instead of showing as an empty list.
        val items = loadCommodityItems()
        setViewState(
            ProductAmountViewState(
                commodityItems = items.map {
                    // A new random listKey for each item keeps the list keys unique even when ids
                    // repeat, but the keys change on every reload.
                    CommodityItemsVO(
                        id = it.id,
                        value = it.value,
                        listKey = randomUUID().toString()
                    )
                }
            )
        )
    }

    private fun loadCommodityItems(): List<CommodityItemsDTO> {
        return getCommodityItemsUseCase.repository.getItems()
            ?: error("Количество товаров не загружены")
    }

    override fun onAction(action: ProductAmountAction) {
        when (action) {
            is ProductAmountAction.OnAmountClick -> {
                // The screen stays open here; only the result is passed, under that key.
                screenRouter.setResult(action.selectedItem, "result_selected_commodity_items")
            }
            is ProductAmountAction.OnBackClick -> {
                screenRouter.close()
            }
        }
    }
}
