/*
 * Adapts the screen's action sink into a no-argument callback that sends OnDismiss.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

class DismissCallback(private val onAction: (ProductDetailEditPriceAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailEditPriceAction.OnDismiss)
    }
}
