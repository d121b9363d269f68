/*
 * Freely readable and writable CopyInfoArgs holder; reading leaves the value in place.
 */
package slots

import app.cache.base.Resettable
import products.copy.args.CopyInfoArgs

class WarehouseStockSlot : Resettable {
    var value: CopyInfoArgs? = null

    override fun clear() {
        value = null
    }

    override fun release() {
        // no-op
    }
}
