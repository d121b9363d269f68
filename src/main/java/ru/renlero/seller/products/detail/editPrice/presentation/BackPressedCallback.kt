/*
 * Adapts the screen's action sink into a no-argument callback that sends OnBackPressed.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

class BackPressedCallback(private val onAction: (ProductDetailEditPriceAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailEditPriceAction.OnBackPressed)
    }
}
