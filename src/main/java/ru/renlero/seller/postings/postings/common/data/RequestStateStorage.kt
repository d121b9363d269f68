/*
 * Remembers the last query string and the last range pair, both nullable; clear sets them back to
 * null, and release does nothing.
 */
package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable

class RequestStateStorage : Resettable {

    init {
        // Allocated but never stored.
        HashMap<Any, Any>()
    }

    var lastRange: Pair<String, Int>? = null

    var lastQuery: String? = null

    override fun clear() {
        lastQuery = null
        lastRange = null
    }

    override fun release() {}
}
