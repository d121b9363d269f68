/*
 * Holds one nullable marketing price; clear() resets it to null, release() does nothing.
 */
package app.draft

import app.cache.base.Resettable
import product.price.edit.MarketingPriceVO

class InfoDraft: Resettable {
    var info: MarketingPriceVO? = null
    override fun clear() {
        info = null
    }

    override fun release() {

    }

}
