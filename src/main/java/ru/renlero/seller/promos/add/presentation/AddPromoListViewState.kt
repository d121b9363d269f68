/*
 * Holds the immutable state of the add-promo list screen. Helpers return changed copies for two
 * results: a save outcome and a new set of paged items. Both helpers clear loading flags so that
 * progress indicators stop once a result arrives.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import pagination.ComposePaginationState
import pagination.PaginationItem
import app.promo.ProductsActivationSideEffect
import app.promo.PromoProductItem
import ru.renlero.seller.promos.add.presentation.model.PromoCandidatesParameters
import ru.renlero.uikit.widgets.DisclaimerType

data class AddPromoListViewState(
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isLoading: Boolean = false,
    val isParandjaLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val search: String = "",
    val paginationState: ComposePaginationState<PromoProductItem> = ComposePaginationState(),
    val sideEffects: SnapshotStateList<ProductsActivationSideEffect> = SnapshotStateList(),
    val selectedItemsIds: List<Long> = emptyList(),
    val promoCandidatesParameters: PromoCandidatesParameters? = null,
    val candidatesAdded: Boolean = false
) {
    /**
     * Recomputed on each read. It keeps only real item entries from the pagination list and drops
     * any other PaginationItem kind. An empty pagination list gives an empty result.
     */
    val successItems: List<PaginationItem.Item<PromoProductItem>>
        get() = paginationState.items.filterIsInstance<PaginationItem.Item<PromoProductItem>>()

    /**
     * Swaps in a new list holding only this effect instead of appending to it, so any earlier
     * effects are dropped.
     */
    fun withSideEffect(sideEffect: ProductsActivationSideEffect): AddPromoListViewState {
        return copy(
            sideEffects = mutableStateListOf(sideEffect),
            // Once a positive result has been shown, the candidates stay marked as added
            candidatesAdded = sideEffect.type == DisclaimerType.POSITIVE || candidatesAdded,
            isParandjaLoading = false
        )
    }

    /**
     * New pagination data clears the selection and every error, refresh and loading flag.
     * isParandjaLoading is left unchanged.
     */
    fun withPaginationState(
        paginationState: ComposePaginationState<PromoProductItem>
    ): AddPromoListViewState {
        return copy(
            paginationState = paginationState,
            selectedItemsIds = emptyList(),
            isError = false,
            isNoInternetError = false,
            isRefreshing = false,
            isLoading = false
        )
    }
}
