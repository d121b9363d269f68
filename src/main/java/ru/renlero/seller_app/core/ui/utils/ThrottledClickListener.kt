/*
 * A function object usable wherever a (Unit) -> Unit is expected.
 */
package ru.renlero.seller_app.core.ui.utils

class ThrottledClickListener : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        throw NullPointerException()
    }
}
