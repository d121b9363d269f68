/*
 * Casts its argument to Throwable, then always throws NullPointerException.
 */
package ru.renlero.seller_app.core.utils

internal class RxCoroutineAwait2OnSubscribe : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        p1 as Throwable
        throw NullPointerException()
    }
}
