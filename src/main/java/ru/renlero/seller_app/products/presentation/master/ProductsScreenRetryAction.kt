/*
 * Wraps an action handler as a no-argument callback that dispatches RetryClick.
 */
package ru.renlero.seller_app.products.presentation.master

@Suppress("unused")
class ProductsScreenRetryAction(private val onRetryClick: (ProductsAction) -> Unit) : () -> Unit {
    override fun invoke() = onRetryClick(ProductsAction.RetryClick)
}
