/*
 * Yields each key-value pair as a ParentEntry linked to parentIterator, consuming two buffer slots
 * per pair.
 */
package app.persistent

class ParentEntriesIterator<K, V>(private val parentIterator: ParentIterator<K, V>) : PathIterator<K, V, Map.Entry<K, V>>() {
    override operator fun next(): Map.Entry<K, V> = ParentEntry(parentIterator, buffer[index++] as K, buffer[index++] as V)
}
