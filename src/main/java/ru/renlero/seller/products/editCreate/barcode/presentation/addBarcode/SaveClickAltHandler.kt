/*
 * No-argument callback that sends AddNewBarCodeAction.SaveClick to onAction on every call,
 * behaving the same as SaveClickHandler.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SaveClickAltHandler(
    private val onAction: (AddNewBarCodeAction) -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override operator fun invoke() {
        onAction(AddNewBarCodeAction.SaveClick)
    }
}
