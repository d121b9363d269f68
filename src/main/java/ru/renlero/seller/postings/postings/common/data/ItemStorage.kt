/*
 * Keeps ProductCountryInfo values in a TreeMap, iterated in ascending key order; clear empties it,
 * and release does nothing.
 */
package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable
import app.postings.ui.ProductCountryInfo
import java.util.TreeMap

class ItemStorage : Resettable {

    val itemsByKey: TreeMap<String, ProductCountryInfo> = TreeMap()

    override fun clear() {
        itemsByKey.clear()
    }

    override fun release() {}
}
