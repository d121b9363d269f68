/*
 * Invoking this factory throws NullPointerException instead of returning a holder.
 */
package ru.renlero.app.android.atoms.v3.holders.text.expandable

internal class ExpandableTextHolderLambda : () -> Any {
    override fun invoke(): Any = throw NullPointerException()
}
