package dagger.internal

/**
 * Provider standing in for a binding that is built later (`new b_2<>()`, then `b_2.a(it, provider)`):
 * lets the components wire bindings that depend on each other in a cycle.
 */
class b_2<T> : Factory<T> {

    private var delegate: javax.inject.Provider<T>? = null

    override fun get(): T {
        val current = delegate ?: throw IllegalStateException()
        return current.get()
    }

    companion object {
        /** Sets the provider [delegateFactory] hands on to; it may be set only once. */
        @JvmStatic
        fun <T> a(delegateFactory: javax.inject.Provider<T>, delegate: javax.inject.Provider<T>) {
            val factory = delegateFactory as b_2<T>
            if (factory.delegate != null) throw IllegalStateException()
            factory.delegate = delegate
        }
    }
}
