/*
 * Insertion-ordered map, null keys and values allowed, that clear() empties; release() does
 * nothing.
 */
package ru.renlero.seller.dashboard.common.data.storage

import app.cache.base.Resettable

class CompetitiveMapStorage: Resettable {
    val entries = LinkedHashMap<Any?, Any?>()

    override fun clear() {
        entries.clear()
    }

    override fun release() {}
}
