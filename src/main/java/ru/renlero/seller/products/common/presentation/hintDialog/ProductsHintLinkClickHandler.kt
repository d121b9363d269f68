/*
 * Adapts a callback taking a link string so that each call sends an OnLinkClick action carrying
 * that link unchanged to the given handler.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

internal class ProductsHintLinkClickHandler(
    private val onAction: (action: ProductsHintAction) -> Unit,
) : (String) -> Unit {
    override operator fun invoke(link: String) = onAction(ProductsHintAction.OnLinkClick(link))
}
