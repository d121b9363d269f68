package ru.renlero.app.android.norleno

open class LazyValue<A, out T>(private var creator: (A) -> T) {
    /**
     * Volatile, so a value written by one thread is seen by others.
     */
    @Volatile
    private var value: T? = null
}
