/*
 * Holds the immutable state of the product list: loading, error, offline and refresh flags, an
 * optional search query, and the paged items.
 */
package ru.renlero.seller.promos.detail.master.presentation

import app.promo.PromoProductItem
import pagination.ComposePaginationState

data class PromoDetailProductsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isRefreshing: Boolean = false,
    val query: String? = null,
    val paginationState: ComposePaginationState<PromoProductItem> = ComposePaginationState()
)
