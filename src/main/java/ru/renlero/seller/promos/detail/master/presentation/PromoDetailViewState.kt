/*
 * Holds the whole promo detail screen state as an immutable data class. Its helper methods return
 * modified copies for removing a product, tracking which item is half-expanded, and swapping in
 * new product pages. Side effects live in a Compose snapshot list so the UI can observe and
 * consume them.
 */
package ru.renlero.seller.promos.detail.master.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.promo.PromoProductItem
import pagination.ComposePaginationState
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState

/**
 * Products start in the loading state (productsState.isLoading = true), while the screen-level
 * isLoading defaults to false.
 */
data class PromoDetailViewState(
    val isLoading: Boolean = false,
    val isParandjaLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isRefreshing: Boolean = false,
    val info: PromoDetailInfoVO? = null,
    val itemsToCollapse: List<String> = emptyList(),
    val swipeItemState: Pair<SwipeableItemState?, PromoProductItem?> = Pair(null, null),
    val productsState: PromoDetailProductsState = PromoDetailProductsState(isLoading = true),
    val sideEffects: SnapshotStateList<PromoDetailMessage> = SnapshotStateList(),
    val lastHalfExpandedItemId: String? = null,
    val productRangeEdited: Boolean = false,
    val needLoadProducts: Boolean = false
) {

    fun removeProductById(productId: String): PromoDetailViewState {
        val message = mutableStateListOf<PromoDetailMessage>(PromoDetailMessage.DeleteSuccess())

        val productsPaginationState = productsState.paginationState
        // Items are matched on the string form of the value id, so an item with a null value
        // compares as "null".
        val productIndex = productsPaginationState
            .items
            .indexOfFirst { it.value?.id.toString() == productId }
        val updatedProducts = productsPaginationState
            .items
            .toMutableList()
            .apply {
                // productId must be present: with no match, productIndex is -1 and removeAt
                // throws.
                removeAt(productIndex)
            }

        // lastItemId is recomputed from the new tail. For example, removing C from A, B, C makes
        // it B, and an emptied list gives null.
        val updatedLastItemId = updatedProducts.lastOrNull()?.value?.id

        return copy(
            isParandjaLoading = false,
            productsState = productsState.copy(
                paginationState = productsPaginationState.copy(items = updatedProducts, lastItemId = updatedLastItemId?.toString())
            ),
            sideEffects = message,
            productRangeEdited = true
        )
    }
    /**
     * Queues the previous half-expanded id, if any, for collapsing and records the new id. For
     * example, with last A and id B, A is appended and last becomes B.
     */
    fun withNewLastHalfExpandedId(id: String?): PromoDetailViewState {
        return copy(
            itemsToCollapse = itemsToCollapse
                .toMutableList()
                .also {
                    lastHalfExpandedItemId?.let { lastId ->
                        it.add(lastId)
                    }
                },
            lastHalfExpandedItemId = id
        )
    }

    fun withProducts(products: ComposePaginationState<PromoProductItem>): PromoDetailViewState {
        return withProductsState(productsState.copy(paginationState = products))
    }

    fun withProductsState(productsState: PromoDetailProductsState): PromoDetailViewState {
        return copy(productsState = productsState)
    }
}
