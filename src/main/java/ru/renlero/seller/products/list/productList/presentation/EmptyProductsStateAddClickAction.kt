/*
 * Adapts an event callback into a no-argument click action that sends AddFirstProductClick each
 * time it runs.
 */
package ru.renlero.seller.products.list.productList.presentation

internal class EmptyProductsStateAddClickAction(
    private val onEvent: (ProductsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductsEvent.AddFirstProductClick)
    }
}
