/*
 * Immutable dialog state whose defaults mean no items, no error level and an empty key.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

data class AttributeErrorsViewState(
    val items: List<AttributeErrorsItem> = emptyList(),
    val isLevelTypeError: Boolean = false,
    val key: String = "",
    val isEmptyListError: Boolean = false,
)
