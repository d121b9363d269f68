/*
 * Adapts a no-argument callback so that each call sends OnButtonClick to the given action handler.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

internal class ProductsHintButtonClickHandler(
    private val onAction: (action: ProductsHintAction) -> Unit
) : () -> Unit {
    override operator fun invoke() = onAction(ProductsHintAction.OnButtonClick)
}
