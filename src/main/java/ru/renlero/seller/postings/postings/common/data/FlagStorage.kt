/*
 * Holds two boolean flags, loaded and pending; clear sets both back to false.
 */
package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable

class FlagStorage : Resettable {
    var loaded: Boolean = false
    var pending: Boolean = false

    override fun clear() {
        loaded = false
        pending = false
    }

    override fun release() {}
}
