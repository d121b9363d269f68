/*
 * Navigation callback that sets the holder's screen to a new ScreenState wrapping
 * ProductBarcodeScreen; the object keeps no state of its own.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

import screen.ScreenHolder
import screen.ScreenState
import app.screens.ProductBarcodeScreen

internal object ToAddNewBarCodeNavigation : (ScreenHolder) -> Unit {
    override fun invoke(screenHolder: ScreenHolder) {
        screenHolder.screen = ScreenState(ProductBarcodeScreen)
    }
}
