/*
 * Factory that casts its view to TextAtomView and wraps it in a new TextAtomHolder on every call;
 * a view of any other type throws ClassCastException when invoked.
 */
package ru.renlero.app.android.atoms.v3.holders.text

import android.view.View
import ru.renlero.android.uikit.view.atoms.texts.TextAtomView
import ru.renlero.app.android.atoms.v3.holders.texts.TextAtomHolder

internal class TextHolderBindProvider(private val view: View) : () -> Any {
    override fun invoke(): Any = TextAtomHolder(view as TextAtomView)
}
