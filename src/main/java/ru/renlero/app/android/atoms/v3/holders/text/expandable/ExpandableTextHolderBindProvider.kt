/*
 * Factory that wraps its view in a new ExpandableTextAtomHolder on every call.
 */
package ru.renlero.app.android.atoms.v3.holders.text.expandable

import android.view.View

internal class ExpandableTextHolderBindProvider(private val view: View) : () -> Any {
    override fun invoke(): Any = ExpandableTextAtomHolder(view)
}
