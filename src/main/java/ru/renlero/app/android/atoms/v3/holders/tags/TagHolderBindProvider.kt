/*
 * Factory that wraps its view in a new TagAtomHolder on every call.
 */
package ru.renlero.app.android.atoms.v3.holders.tags

import android.view.View

internal class TagHolderBindProvider(private val view: View) : () -> Any {
    override fun invoke(): Any = TagAtomHolder(view)
}
