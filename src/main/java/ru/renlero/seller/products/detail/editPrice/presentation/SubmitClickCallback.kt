/*
 * Adapts the screen's action sink into a no-argument callback that sends OnSubmitClick.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

class SubmitClickCallback(private val onAction: (ProductDetailEditPriceAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailEditPriceAction.OnSubmitClick)
    }
}
