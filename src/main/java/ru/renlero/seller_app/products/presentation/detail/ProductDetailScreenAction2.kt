/*
 * Adapts an action handler into a no-argument callback that sends ErrorRetryClick whenever it is
 * invoked.
 */
package ru.renlero.seller_app.products.presentation.detail

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction

private class ProductDetailScreenAction2(
    private val onAction: (ProductDetailAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(ProductDetailAction.ErrorRetryClick)
    }
}
