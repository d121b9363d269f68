/*
 * Immutable state for the price-editing screen. It holds loading and screen-level error flags,
 * per-field error flags with messages for price, old price and minimum price, the loaded content,
 * a flag for the additional price fields, and a snapshot-backed queue of messages that the screen
 * shows and removes.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import product.price.edit.ProductDetailPriceEdit

data class ProductDetailEditPriceViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isErrorPrice: Boolean = false,
    val errorDescriptionPrice: String? = null,
    val isErrorOldPrice: Boolean = false,
    val errorDescriptionOldPrice: String? = null,
    val isErrorMinPrice: Boolean = false,
    val errorDescriptionMinPrice: String? = null,
    val content: ProductDetailPriceEdit? = null,
    val errorDescriptionUndefined: String? = null,
    val isProductAdditionalPricesEnabled: Boolean = false,
    val sideEffect: SnapshotStateList<ProductDetailEditPriceMessage> = SnapshotStateList()
) {
    /**
     * Returns a copy that shows the generic error page and hides the loading overlay.
     */
    fun showError() = this.copy(
        isLoading = false,
        isError = true,
        isNoInternetError = false,
    )

    fun showNoInternetError() = this.copy(
        isLoading = true,
        isError = false,
        isNoInternetError = false,
    )

    fun showPriceError() = this.copy(
        isLoading = false,
        isError = false,
        isNoInternetError = true,
    )
}
