/*
 * Hands one EditAttrsArgs from setBarcode to a single getBarcode call; clear discards it.
 */
package slots

import app.product.view.BarcodeAware
import product.edit.args.EditAttrsArgs

class ShipmentSlot : BarcodeAware {
    var value: EditAttrsArgs? = null
        private set

    override fun getBarcode(): EditAttrsArgs? {
        // Consumes the value: a second call without a new set returns null.
        val value = value
        this.value = null
        return value
    }

    override fun setBarcode(barcode: EditAttrsArgs) {
        this.value = barcode
    }

    override fun clear() {
        value = null
    }

    override fun release() {
        // no-op
    }
}
