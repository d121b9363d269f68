/*
 * Holds the immutable state the context menu renders; the view model replaces it with copy on each
 * change.
 */
package ru.renlero.seller.products.common.presentation.menuDialog

data class ProductsContextMenuViewState(
    val title: String = "",
    val productId: String = "",
    val isProductDetail: Boolean = false,
    val isArchived: Boolean = false,
    val isCopyingAvailable: Boolean = false,
    val isFbsAvailable: Boolean = false,
    val isEditPriceEnabled: Boolean = true,
    val isEditLeftoversEnabled: Boolean = true,
    val isEditCreateEnabled: Boolean = true,
)
