/*
 * Read-only map that can hand out a PersistentMapBuilder for edits.
 */
package persistent

import app.persistent.PersistentMapBuilder

interface PersistentMap<K, out V> : Map<K, V> {

    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>
}
