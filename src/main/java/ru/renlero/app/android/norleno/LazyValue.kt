/*
 * Pairs a replaceable creator function with a volatile, initially null cached instance; it creates
 * nothing itself.
 */
package ru.renlero.app.android.norleno

open class LazyValue<A, T>(var creator: ((A) -> T)?) {
    @Volatile
    var instance: T? = null
}
