/*
 * Keeps a mutable, nullable list of barcode items under the Resettable contract; clear() sets it
 * to null and release() does nothing.
 */
package app.barcode

import app.cache.base.Resettable
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO

/**
 * Хранит текущий список штрихкодов.
 */
class BarcodeItemsState : Resettable {
    /**
     * Null means the list was never set or clear() has run, which is a different state from an
     * empty list.
     */
    var barcodes: MutableList<BarcodeItemVO>? = null

    override fun release() {
        // no-op
    }

    override fun clear() {
        barcodes = null
    }
}
