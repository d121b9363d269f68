/*
 * Binds one debug panel item to the callback, so a click sends item.action.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

class DebugPanelScreenOnClick(
    private val onAction: (DebugPanelAction) -> Unit,
    private val item: DebugPanelItem
) : Function0<Unit> {
    override fun invoke() {
        onAction.invoke(item.action)
    }

}
