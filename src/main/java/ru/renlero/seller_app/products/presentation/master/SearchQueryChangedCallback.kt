/*
 * Turns each query string into a SearchQueryChanged action and passes it to the wrapped handler.
 */
package ru.renlero.seller_app.products.presentation.master

@Suppress("unused")
class SearchQueryChangedCallback(private val onSearchQueryChanged: (ProductsAction) -> Unit) : (String) -> Unit {
    override fun invoke(query: String) = onSearchQueryChanged(ProductsAction.SearchQueryChanged(query))
}
