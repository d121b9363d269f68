package dagger.internal

import java.util.Collections

/**
 * Provider of a multibinding map of providers (`new g_2<>(builder.a)`): the components build the
 * map with the nested builder [a_2] and hand the provider to the view model and fragment factories.
 */
class g_2<K, V>(map: Map<K, rc.a_2<V>>) : d_2<MutableMap<K, rc.a_2<V>>> {

    private val contributingMap: MutableMap<K, rc.a_2<V>> = Collections.unmodifiableMap(map)

    override fun get(): MutableMap<K, rc.a_2<V>> = contributingMap

    /** Builder of the map: `new g_2.a_2<>(size)`, `a(key, provider)` per entry, the map in [a]. */
    class a_2<K, V>(expectedSize: Int) {

        @JvmField
        val a: LinkedHashMap<K, rc.a_2<V>> = LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1.0f).toInt())

        /** Puts [provider] under [key]. */
        fun a(key: K, provider: rc.a_2<V>): a_2<K, V> {
            a[key] = provider
            return this
        }
    }
}
