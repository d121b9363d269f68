package dagger.internal

import java.util.Collections

/**
 * Builder of the components' multibinding maps: `new f_2(expectedSize)`, entries put into the map
 * held in [a], then `a()` returns the finished, read-only map.
 */
class f_2<K, V>(expectedSize: Int) {

    @JvmField
    val a: LinkedHashMap<K, V> = LinkedHashMap(capacity(expectedSize))

    /** The map built so far, read-only. */
    fun a(): Map<K, V> =
        if (a.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(a)

    private companion object {
        fun capacity(expectedSize: Int): Int =
            if (expectedSize < 3) expectedSize + 1 else if (expectedSize < (1 shl 30)) (expectedSize / 0.75f + 1.0f).toInt() else Int.MAX_VALUE
    }
}
