/*
 * Holds a barcode view state and an action callback, and renders BarcodesListScreen with both each
 * time it is invoked.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import androidx.compose.runtime.Composer

private class BarcodesListScreen2(
    private val state: BarcodeViewState,
    private val onAction: (BarcodeAction) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        BarcodesListScreen(state = state, onAction = onAction)
    }

}
