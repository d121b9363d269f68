package dagger.internal

/**
 * Provider that asks its delegate once and then returns that same value on every call
 * (`c_2.b(provider)`): the components keep their scoped bindings in it.
 */
class c_2<T> private constructor(delegate: javax.inject.Provider<T>) : dagger.internal.Provider<T>, dagger.Lazy<T> {

    @Volatile
    private var provider: javax.inject.Provider<T>? = delegate

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun get(): T {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = provider!!.get()
                    instance = result
                    // The delegate is no longer needed once the value is kept.
                    provider = null
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        /** Wraps [delegate] so that it is asked only once; a provider already wrapped is returned as is. */
        @JvmStatic
        fun <T> b(delegate: javax.inject.Provider<T>): c_2<T> =
            if (delegate is c_2<*>) {
                @Suppress("UNCHECKED_CAST")
                delegate as c_2<T>
            } else {
                c_2(delegate)
            }
    }
}
