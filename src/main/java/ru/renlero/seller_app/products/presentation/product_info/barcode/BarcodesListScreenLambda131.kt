/*
 * Sends the Generate action to the held callback each time it is invoked.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

private class BarcodesListScreenLambda131(
    private val onAction: (BarcodeAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onAction(BarcodeAction.Generate)
    }
}
