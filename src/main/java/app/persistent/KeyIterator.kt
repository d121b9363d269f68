/*
 * Returns the key at each even slot, then steps past the value paired with it.
 */
package app.persistent

public class KeyIterator<out K, out V> : PathIterator<K, V, K>() {
    override operator fun next(): K {
        index += 2
        return buffer[index - 2] as K
    }
}
