/*
 * Adapts a no-argument click callback to send CategoryAction.ApplyClicked through onAction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class ApplyClickAction(
    private val onAction: (CategoryAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(CategoryAction.ApplyClicked)
}
