/*
 * Accepts each BarcodeAction passed to it and does nothing with it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

internal object TertiaryFieldActionHandler : Function1<BarcodeAction, Unit> {
    override fun invoke(action: BarcodeAction) {
    }
}
