package ru.renlero.seller.products.list.productList.presentation

/**
 * The guard reads the state captured at construction, not the latest one.
 */
internal class ProductsScreenFilterClick(
    private val state: ProductsState,
    private val onEvent: (ProductsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Ignored while the list is busy or failed
        if (!state.isLoading && !state.isRefreshing && !state.isError) {
            onEvent(ProductsEvent.CreateProductClick)
        }
    }
}
