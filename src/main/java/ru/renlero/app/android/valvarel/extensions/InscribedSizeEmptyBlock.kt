/*
 * A no-argument no-op callback that returns Unit immediately.
 */
package ru.renlero.app.android.valvarel.extensions

private object InscribedSizeEmptyBlock : () -> (Unit) {
    override fun invoke() = Unit
}
