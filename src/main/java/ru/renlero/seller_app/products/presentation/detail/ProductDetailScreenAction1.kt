/*
 * Adapts an action handler into a no-argument callback that sends BackClick each time it is
 * called.
 */
package ru.renlero.seller_app.products.presentation.detail

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction

private class ProductDetailScreenAction1(
    private val onAction: (ProductDetailAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(ProductDetailAction.BackClick)
    }
}
