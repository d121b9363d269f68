/*
 * Callable handler forwarding BarcodeAction.RetryClick; BarcodesListContent wires it to the error
 * screen's button.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

class RetryClickAction(
    private val onEvent: (BarcodeAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(BarcodeAction.RetryClick)
    }
}
