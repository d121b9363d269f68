/*
 * Defines the closed set of user and lifecycle actions that the promo detail screen dispatches.
 * Data subclasses carry a payload: a page index, navigation arguments, an item id, a search query,
 * or a swiped item with its swipe state. Object subclasses are signals with no payload. Because
 * the class is sealed, a `when` over it can be exhaustive.
 */
package ru.renlero.seller.promos.detail.master.presentation

import app.promo.PromoProductItem
import pagination.PaginationItem
import ru.renlero.seller.promos.core.navigation.PromoDetailRenewedDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ru.renlero.uikit.widgets.DisclaimerButtonAction

/**
 * It also implements DisclaimerButtonAction, so any of these actions can be passed wherever that
 * type is expected.
 */
sealed class PromoDetailAction : DisclaimerButtonAction {
    data class LoadNextProductPage(val currentItemIndex: Int) : PromoDetailAction()
    data class OnArgumentsTaken(val arguments: ScreenArgs<PromoDetailRenewedDestination>) : PromoDetailAction()
    data class OnItemCollapsed(val id: String) : PromoDetailAction()
    data class OnProductClick(val product: PromoProductItem) : PromoDetailAction()
    data class OnProductSwiped(
        val item: PaginationItem<PromoProductItem>,
        val state: SwipeableItemState
    ) : PromoDetailAction()
    data class OnSearchEntered(val query: String) : PromoDetailAction()
    data class SwipeClick(val item: PaginationItem<PromoProductItem>) : PromoDetailAction()

    object AddProducts : PromoDetailAction()
    object BackClick : PromoDetailAction()
    object Close : PromoDetailAction()
    object ExpandItem : PromoDetailAction()
    object LoadProducts : PromoDetailAction()
    object Refresh : PromoDetailAction()
    object Retry : PromoDetailAction()
}
