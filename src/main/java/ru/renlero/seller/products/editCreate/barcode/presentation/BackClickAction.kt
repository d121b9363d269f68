/*
 * Wraps the event callback so a click forwards BarcodeAction.BackClick to it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

class BackClickAction(
    private val onEvent: (BarcodeAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(BarcodeAction.BackClick)
    }
}
