/*
 * Wraps the event callback as a click handler that sends Refresh each time it runs.
 */
package ru.renlero.seller.products.list.productList.presentation

internal class ProductsScreenRetryClick(
    private val onEvent: (ProductsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductsEvent.Refresh)
    }
}
