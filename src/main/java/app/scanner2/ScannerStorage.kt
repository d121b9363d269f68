package app.scanner2

import app.cache.base.Resettable

/**
 * LinkedHashSet keeps insertion order and drops duplicate items; clear() empties it.
 */
class ScannerStorage : Resettable {
    val items = LinkedHashSet<Any>()

    override fun clear() {
        items.clear()
    }
}
