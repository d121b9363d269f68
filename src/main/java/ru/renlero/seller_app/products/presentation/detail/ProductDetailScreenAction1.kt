package ru.renlero.seller_app.products.presentation.detail

/**
 * Forwards a tap to onAction as ProductDetailAction.Back, with no other effect.
 */
private class ProductDetailScreenAction1(
    private val onAction: (ProductDetailAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(ProductDetailAction.Back)
    }
}
