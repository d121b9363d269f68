/*
 * Adapts a no-argument click callback to send CategoryAction.CloseClicked through onAction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class CloseClickAction(
    private val onAction: (CategoryAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(CategoryAction.CloseClicked)
}
