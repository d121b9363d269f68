/*
 * A function object that maps a BarcodeItem to its barcode as a CharSequence. It holds no state,
 * so callers can reuse the single shared INSTANCE.
 */
package ru.renlero.seller_app.products.domain.mappers

import kotlin.jvm.internal.Lambda
import productmodel.BarcodeItem

internal class BarcodeTextSelector : Lambda<CharSequence>(1), (BarcodeItem) -> CharSequence {

    override fun invoke(barcodeItem: BarcodeItem): CharSequence {
        return barcodeItem.barcode
    }

    companion object {
        @JvmField
        val INSTANCE = BarcodeTextSelector()
    }
}
