/*
 * Turns an event callback into a no-argument function that sends OnCloseClick on every call.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

class EditLeftoversScreenCloseAction(val onEvent: (EditLeftoversEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(EditLeftoversEvent.OnCloseClick)
    }
}
