/*
 * Forwards its argument to the optional callback; with none, does nothing.
 */
package ru.renlero.seller_app.core.utils

internal class RxErrorUtilSmartSubscribe1(
    private val callback: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback?.invoke(p1)
    }
}
