/*
 * Callback that removes the captured popup from state.sideEffects, changing the view state
 * directly instead of going through an action.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class RemovePopupHandler(
    private val state: AddNewBarCodeViewState,
    private val item: AddBarcodePopup,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override operator fun invoke() {
        state.sideEffects.remove(item)
    }
}
