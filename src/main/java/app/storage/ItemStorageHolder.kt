/*
 * Resettable holder for one FaqVO. clear sets it to null, and release leaves it unchanged.
 */
package app.storage

import app.cache.base.Resettable
import faq.FaqVO

class ItemStorageHolder : Resettable {

    var storage: FaqVO? = null

    override fun clear() {
        storage = null
    }

    override fun release() {}
}
