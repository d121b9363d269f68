/*
 * Adapts a no-argument click callback to send CategoryAction.BackClicked through onAction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class BackClickAction(
    private val onAction: (CategoryAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(CategoryAction.BackClicked)
}
