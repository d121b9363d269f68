/*
 * Adapts the screen's action sink into a no-argument callback that sends OnConfirmClick.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

class ConfirmClickCallback(private val onAction: (ProductDetailEditPriceAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailEditPriceAction.OnConfirmClick)
    }
}
