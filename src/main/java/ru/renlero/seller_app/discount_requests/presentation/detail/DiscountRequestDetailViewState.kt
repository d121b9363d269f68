package ru.renlero.seller_app.discount_requests.presentation.detail

/**
 * The detail screen: loading (full screen), refreshing (pull to refresh), failed, or the request.
 */
data class DiscountRequestDetailViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val detail: DiscountRequestDetail? = null,
)
