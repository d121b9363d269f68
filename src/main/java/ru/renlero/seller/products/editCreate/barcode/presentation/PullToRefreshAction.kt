/*
 * Callable handler that forwards BarcodeAction.PullToRefresh to the given event callback.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

class PullToRefreshAction(
    private val onEvent: (BarcodeAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(BarcodeAction.PullToRefresh)
    }
}
