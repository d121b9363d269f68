/*
 * Immutable content of the hint dialog, with every field empty or false by default.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

data class ProductsHintState(
    val title: String = "",
    val hint: String = "",
    val errors: String = "",
    val warnings: String = "",
    val isAspect: Boolean = false,
    val isModel: Boolean = false,
)
