/*
 * A no-argument callable that reports an add-barcode click by passing AddBarcodeClick to the held
 * callback.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import ru.renlero.seller.products.editCreate.barcode.presentation.BarcodeAction

private class BarcodesListScreenLambda111(
    private val onAction: (BarcodeAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onAction(BarcodeAction.AddBarcodeClick)
    }
}
