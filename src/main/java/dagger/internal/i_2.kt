package dagger.internal

/**
 * Provider that asks its delegate once and keeps the value (`i_2.a(provider)`), without the locking
 * of [c_2]: the components use it for unscoped-but-reusable bindings.
 */
class i_2<T> private constructor(delegate: javax.inject.Provider<T>) : dagger.internal.Provider<T> {

    private var provider: javax.inject.Provider<T>? = delegate

    private var instance: Any? = UNINITIALIZED

    override fun get(): T {
        var local = instance
        if (local === UNINITIALIZED) {
            val current = provider
            if (current == null) {
                // Another thread read the value in between; use it.
                local = instance
            } else {
                local = current.get()
                instance = local
                provider = null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return local as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        /** Wraps [delegate]; a provider already wrapped in this or [c_2] is returned as is. */
        @JvmStatic
        fun <T> a(delegate: javax.inject.Provider<T>): dagger.internal.Provider<T> =
            if (delegate is i_2<*> || delegate is c_2<*>) {
                @Suppress("UNCHECKED_CAST")
                delegate as dagger.internal.Provider<T>
            } else {
                i_2(delegate)
            }
    }
}
