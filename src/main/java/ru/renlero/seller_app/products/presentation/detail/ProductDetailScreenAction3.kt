/*
 * No-argument callback that forwards the Edit action to the given handler on each call.
 */
package ru.renlero.seller_app.products.presentation.detail

private class ProductDetailScreenAction3(
    private val onAction: (ProductDetailAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(ProductDetailAction.Edit)
    }
}
