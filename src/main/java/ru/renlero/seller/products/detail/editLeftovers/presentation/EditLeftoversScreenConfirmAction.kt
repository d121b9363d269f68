/*
 * Turns an event callback into a no-argument function that sends OnConfirmClick on every call.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

class EditLeftoversScreenConfirmAction(val onEvent: (EditLeftoversEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(EditLeftoversEvent.OnConfirmClick)
    }
}
