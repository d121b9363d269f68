/*
 * Adapts the screen's action sink into a no-argument callback that also sends OnDismiss.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

class DismissCallback2(private val onAction: (ProductDetailEditPriceAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailEditPriceAction.OnDismiss)
    }
}
