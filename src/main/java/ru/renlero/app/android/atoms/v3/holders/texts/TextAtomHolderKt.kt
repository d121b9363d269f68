/*
 * Helpers that bind a TextAtom to a TextAtomView through a newly created TextAtomHolder.
 * bindOrHide hides the view when the atom is null; otherwise it shows the view and binds it with
 * no action listener.
 */
@file:JvmName("TextAtomHolderKt")

package ru.renlero.app.android.atoms.v3.holders.texts

import ru.renlero.android.uikit.view.atoms.texts.TextAtomView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.texts.TextAtom
import ru.renlero.app.android.atoms.utils.bindHolder
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show

internal fun TextAtomView.bind(
    dto: TextAtom,
    listener: ((af: Action) -> Unit)?,
) {
    bindHolder(dto, { TextAtomHolder(this) }, listener)
}

internal fun TextAtomView.bindOrHide(
    atom: TextAtom?,
) {
    if (atom == null) {
        hide()
    } else {
        show()
        bind(atom, listener = null)
    }
}
