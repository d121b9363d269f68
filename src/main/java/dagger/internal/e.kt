package dagger.internal

/**
 * Factory that always returns the one instance it was made with (`e.a(instance)`); the components
 * wrap their assisted factories and bound instances in it.
 */
class e<T> private constructor(private val instance: T) : Factory<T>, dagger.Lazy<T> {

    override fun get(): T = instance

    companion object {
        /** Wraps [instance], which must not be null. */
        @JvmStatic
        fun <T> a(instance: T): e<T> = e(checkNotNull(instance) { "instance cannot be null" })
    }
}
