/*
 * No-argument callback that sends AddNewBarCodeAction.Load to the captured onAction handler
 * whenever it is invoked.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class LoadClickHandler(
    private val onAction: (AddNewBarCodeAction) -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override operator fun invoke() {
        onAction(AddNewBarCodeAction.Load)
    }
}
