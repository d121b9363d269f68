/*
 * Holds the immutable state of the product detail screen, and each transition returns a changed
 * copy. The defaults describe a screen that is still loading and has no content. Pending popups
 * sit in a Compose snapshot list, and the add methods replace that list rather than append to it.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.runtime.mutableStateListOf

import app.productdetail.model.ProductDetail
import app.productdetail.model.ProductDetailPopup

data class ProductDetailViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val lastProductId: String? = null,
    val content: ProductDetail? = null,
    val categoryTree: String? = null,
    val isSelfEmployed: Boolean = false,
    val editPriceEnabled: Boolean = true,
    val editLeftoversEnabled: Boolean = true,
    val editCreateEnabled: Boolean = true,
    val sideEffects: SnapshotStateList<ProductDetailPopup> = SnapshotStateList(),
    val isNewHitchTrackingEnabled: Boolean = false,
    val isProductAdditionalPricesEnabled: Boolean = false,
    val isProductPricesStocksReorderEnabled: Boolean = false,
) {

    /**
     * Clears only isLoading, and every other field, including isError and content, keeps its
     * current value.
     */
    fun resetExceptLoading() = copy(isLoading = false)

    // Replaces the pending side effects with a single popup.
    fun addSideEffect(errorIcon: Int) =
        copy(
            sideEffects = mutableStateListOf(
                ProductDetailPopup.CancelPopup(errorIcon)
            )
        )

    /**
     * Clears all three status flags so the content shows, and carries over lastProductId,
     * categoryTree and sideEffects unchanged.
     */
    fun withProductDetail(productDetail: ProductDetail) = copy(
        isLoading = false,
        isError = false,
        isRefreshing = false,
        content = productDetail,
    )

    /**
     * Like addSideEffect, this drops any pending popups and leaves just one discount alert.
     */
    fun addDefaultSideEffect() =
        copy(
            sideEffects = mutableStateListOf(
                ProductDetailPopup.DiscountedAlertPopup()
            )
        )

    /**
     * Leaves content untouched, so the product loaded earlier stays in the state while a reload
     * runs.
     */
    fun withLoading() = copy(
        isLoading = true,
        isError = false,
        isRefreshing = false,
    )
}
