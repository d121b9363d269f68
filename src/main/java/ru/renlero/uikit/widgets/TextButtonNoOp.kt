/*
 * A reusable click handler that does nothing, for buttons that need no action.
 */
package ru.renlero.uikit.widgets

internal object TextButtonNoOp : () -> Unit {
    override fun invoke() = Unit
}
