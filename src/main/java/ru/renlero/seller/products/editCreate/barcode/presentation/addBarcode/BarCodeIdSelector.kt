/*
 * Stateless singleton that maps an AddedBarCodeVO to its id, typed as Any, which BarCodeLazyColumn
 * uses as the row key.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import barcode.input.AddedBarCodeVO
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object BarCodeIdSelector : Lambda<Any>(1),
    Function1<AddedBarCodeVO, Any> {
    override operator fun invoke(barcode: AddedBarCodeVO): Any =
        barcode.id
}
