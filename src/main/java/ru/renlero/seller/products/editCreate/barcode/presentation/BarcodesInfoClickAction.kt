/*
 * Callable click handler that forwards BarcodeAction.BarcodesInfoClick to the given event
 * callback.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

class BarcodesInfoClickAction(
    private val onEvent: (BarcodeAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(BarcodeAction.BarcodesInfoClick)
    }
}
