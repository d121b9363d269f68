/*
 * Wraps an action handler as a no-argument callback sending FilterClick.
 */
package ru.renlero.seller_app.products.presentation.master

@Suppress("unused")
class FilterClickAction(private val onFilterClick: (ProductsAction) -> Unit) : () -> Unit {
    override fun invoke() = onFilterClick(ProductsAction.FilterClick)
}
