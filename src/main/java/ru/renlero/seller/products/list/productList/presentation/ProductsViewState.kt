/*
 * Holds the product list screen's UI state as an immutable value, and each transition method
 * returns a changed copy while leaving the receiver as it was. Popups are carried in a Compose
 * snapshot list, and every side-effect method swaps in a new one-element list.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import app.product.draft.ProductState
import productmodel.ProductItem
import productmodel.ProductQuantityStatus
import pagination.ComposePaginationState
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller.products.list.productList.presentation.model.PriceIndexFilter
import ru.renlero.seller.products.list.productList.presentation.model.ProductStatusPickItemFilter
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter

data class ProductsViewState(
    val isLoading: Boolean = false,
    val isSearchLoading: Boolean = false,
    val isOverlayLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val priceColorList: List<PriceColorIndexListVO> = emptyList(),
    val priceIndexFilter: List<PriceIndexFilter> = emptyList(),
    val isPriceIndexVisible: Boolean = false,
    val filter: ProductsFilter = ProductsFilter.ALL,
    val quantityStatusesListFilter: List<ProductStatusPickItemFilter> = emptyList(),
    val quantityStatusesList: List<ProductQuantityStatus> = emptyList(),
    val filterAmount: Int? = null,
    val paginationState: ComposePaginationState<ProductItem> = ComposePaginationState(),
    val search: String = "",
    val lastArchivedItem: ProductItem? = null,
    val editCreateEnabled: Boolean = true,
    val sideEffects: SnapshotStateList<PopupState> = SnapshotStateList(),
    val isNewHitchTrackingEnabled: Boolean = false,
    val isNewEmptyScreenEnabled: Boolean = false
) {

    /**
     * Because this is declared in the class body, every copy reruns the constructor and recomputes
     * it. It is true only when there are no loaded items, the search text is empty and no search
     * is loading. For example, no items with search "ab" gives false.
     */
    val isEmptyScreen: Boolean = paginationState.items.isEmpty() && search.isEmpty() && !isSearchLoading

    /**
     * Clears only the overlay spinner and leaves the search, refresh and error flags unchanged.
     */
    fun reset(): ProductsViewState {
        return copy(isOverlayLoading = false)
    }

    /**
     * Turns off refreshing so that the pull-to-refresh indicator and the overlay do not show at
     * the same time.
     */
    fun showOverlayLoading(): ProductsViewState {
        return copy(isOverlayLoading = true, isRefreshing = false)
    }

    /**
     * Replaces the whole side-effect list rather than appending to it, so any popup not yet shown
     * is dropped. The other with...SideEffect methods behave the same way.
     */
    fun withIndexSideEffect(index: Int): ProductsViewState {
        return copy(sideEffects = mutableStateListOf(PopupState.ErrorPopupState(index)))
    }

    fun withDiscountedAlertSideEffect(): ProductsViewState {
        return copy(sideEffects = mutableStateListOf(PopupState.DiscountedAlertPopupState()))
    }

    fun withCreateLimitErrorSideEffect(): ProductsViewState {
        return copy(sideEffects = mutableStateListOf(PopupState.CreateLimitErrorPopupState()))
    }

    fun withCreateLimitNetworkErrorSideEffect(): ProductsViewState {
        return copy(sideEffects = mutableStateListOf(PopupState.CreateLimitNetworkErrorPopupState()))
    }

    fun withLimitSideEffect(limit: ProductState.LinkState): ProductsViewState {
        // A blank URL, whether empty or whitespace like "  ", falls back to a plain message popup.
        // Otherwise a limit popup carries both the message and the URL.
        val sideEffect = if (limit.stateUrl.isBlank()) {
            PopupState.MessagePopupState.SimpleMessagePopupState(limit.stateMessage)
        } else {
            PopupState.MessagePopupState.ProductLimitPopupState(limit.stateMessage, limit.stateUrl)
        }
        return copy(sideEffects = mutableStateListOf(sideEffect))
    }

    /**
     * Like the overlay variant, it clears refreshing so that only one loading indicator is active.
     */
    fun showSearchLoading(): ProductsViewState {
        return copy(isSearchLoading = true, isRefreshing = false)
    }

    /**
     * Swapping the pagination state also re-derives isEmptyScreen from the new items.
     */
    fun withPaginationState(paginationState: ComposePaginationState<ProductItem>): ProductsViewState {
        return copy(
            paginationState = paginationState,
        )
    }

}
