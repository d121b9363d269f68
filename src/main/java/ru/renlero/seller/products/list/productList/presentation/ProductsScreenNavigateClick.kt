/*
 * Turns an event callback into a no-argument click handler that always sends NavigateClick.
 */
package ru.renlero.seller.products.list.productList.presentation

internal class ProductsScreenNavigateClick(
    private val onEvent: (ProductsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductsEvent.NavigateClick)
    }
}
