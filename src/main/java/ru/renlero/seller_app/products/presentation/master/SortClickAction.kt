/*
 * Wraps an action handler as a no-argument callback dispatching SortClick.
 */
package ru.renlero.seller_app.products.presentation.master

@Suppress("unused")
class SortClickAction(private val onSortClick: (ProductsAction) -> Unit) : () -> Unit {
    override fun invoke() = onSortClick(ProductsAction.SortClick)
}
