/*
 * A no-argument no-op callback that does nothing when invoked.
 */
package ru.renlero.app.android.valvarel.extensions.internal

private object LoadAsBitmapEmptyBlock : () -> (Unit) {
    override fun invoke() = Unit
}
