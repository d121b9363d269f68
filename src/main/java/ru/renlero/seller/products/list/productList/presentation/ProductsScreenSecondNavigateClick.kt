/*
 * Sends the same NavigateClick event as ProductsScreenNavigateClick through a no-argument click
 * handler.
 */
package ru.renlero.seller.products.list.productList.presentation

internal class ProductsScreenSecondNavigateClick(
    private val onEvent: (ProductsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductsEvent.NavigateClick)
    }
}
