/*
 * Holds one nullable barcode form; clear() sets it back to null, while release() does nothing.
 */
package app.barcode

import ru.renlero.seller.products.editCreate.barcode.data.model.AddNewBarCodeArgs
import app.cache.base.Resettable

class BarcodeFormState : Resettable {
    var form: AddNewBarCodeArgs? = null

    override fun release() {}

    override fun clear() {
        form = null
    }
}
