/*
 * Plain mutable holder for a CopyMediaArgs; clear empties it and release does nothing.
 */
package slots

import app.cache.base.Resettable
import products.copy.args.CopyMediaArgs

class WarehouseSlot : Resettable {
    var value: CopyMediaArgs? = null

    override fun clear() {
        value = null
    }

    override fun release() {
        // no-op
    }
}
