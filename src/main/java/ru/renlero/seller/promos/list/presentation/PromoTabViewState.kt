/*
 * Describes one tab's list as status flags plus paged promo items. toLoadingState makes a loading
 * copy, which PromoListViewState uses as each tab's starting value.
 */
package ru.renlero.seller.promos.list.presentation

import pagination.ComposePaginationState
import pagination.PaginationItem
import app.promo2.PromoItem

data class PromoTabViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val isNetworkError: Boolean = false,
    val isEmpty: Boolean = false,
    val shouldScrollListToTop: Boolean = false,
    val paginationState: ComposePaginationState<PromoItem> = ComposePaginationState(),
) {
    // Keeps isError and shouldScrollListToTop, shows five placeholder items
    fun toLoadingState(): PromoTabViewState {
        // The whole pagination state is replaced, so already loaded items are dropped and its
        // other fields take their defaults.
        return copy(
            isLoading = true,
            isRefreshing = false,
            isNetworkError = false,
            isEmpty = false,
            paginationState = ComposePaginationState(
                items = (0 until 5).map { PaginationItem.LoadingItem() }
            )
        )
    }
}
