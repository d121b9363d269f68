package app.clearable

import app.cache.base.Resettable
import app.productdetail.model.ProductDetailWarehouse

/**
 * clear() drops the held warehouse, so it is not carried past a reset.
 */
class ClearableHolder: Resettable {

    var value: ProductDetailWarehouse? = null

    override fun clear() {
        value = null
    }

    /**
     * Leaves the held warehouse in place, as the other holders do; only clear drops it.
     */
    override fun release() {
    }
}
