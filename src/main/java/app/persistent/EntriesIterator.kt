/*
 * Yields each key-value pair in the buffer as a MapEntry and advances two slots.
 */
package app.persistent

class EntriesIterator<out K, out V> : PathIterator<K, V, Map.Entry<K, V>>() {
    override operator fun next(): Map.Entry<K, V> = MapEntry(buffer[index++] as K, buffer[index++] as V)
}
