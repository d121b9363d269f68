/*
 * Returns the value in each odd slot and skips over the key that precedes it.
 */
package app.persistent

class ValueIterator<out K, out V> : PathIterator<K, V, V>() {
    override operator fun next(): V {
        index += 2
        return buffer[index - 1] as V
    }
}
