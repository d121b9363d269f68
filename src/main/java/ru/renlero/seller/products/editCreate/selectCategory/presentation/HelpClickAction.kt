/*
 * Adapts a no-argument click callback to send CategoryAction.HelpClicked through onAction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class HelpClickAction(
    private val onAction: (CategoryAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(CategoryAction.HelpClicked)
}
