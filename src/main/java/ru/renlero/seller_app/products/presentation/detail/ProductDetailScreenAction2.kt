package ru.renlero.seller_app.products.presentation.detail

/**
 * Forwards a tap to onAction as ProductDetailAction.Retry, with no other effect.
 */
private class ProductDetailScreenAction2(
    private val onAction: (ProductDetailAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(ProductDetailAction.Retry)
    }
}
