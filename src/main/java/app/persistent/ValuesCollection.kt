/*
 * Presents a read-only view of a map's values: size and contains defer to the map, and iteration
 * walks from its root node.
 */
package app.persistent

class ValuesCollection<K, V>(
    val map: PersistentHashMap<K, V>
) : AbstractCollection<V>() {

    override val size: Int get() = map.size

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): Iterator<V> {
        return ValuesIterator(map.root)
    }
}
