package dagger.internal

import java.util.Collections

/**
 * Provider of a multibinding map of providers (`new g_2<>(builder.a)`): the components build the
 * map with the nested builder [a_2] and hand the provider to the view model and fragment factories.
 */
class g_2<K, V>(map: Map<K, dagger.internal.Provider<V>>) : Factory<MutableMap<K, dagger.internal.Provider<V>>> {

    private val contributingMap: MutableMap<K, dagger.internal.Provider<V>> = Collections.unmodifiableMap(map)

    override fun get(): MutableMap<K, dagger.internal.Provider<V>> = contributingMap

    /** Builder of the map: `new g_2.a_2<>(size)`, `a(key, provider)` per entry, the map in [a]. */
    class a_2<K, V>(expectedSize: Int) {

        @JvmField
        val a: LinkedHashMap<K, dagger.internal.Provider<V>> = LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1.0f).toInt())

        /** Puts [provider] under [key]. */
        fun a(key: K, provider: dagger.internal.Provider<V>): a_2<K, V> {
            a[key] = provider
            return this
        }
    }
}
