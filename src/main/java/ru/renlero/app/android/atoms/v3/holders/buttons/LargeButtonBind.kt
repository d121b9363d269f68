package ru.renlero.app.android.atoms.v3.holders.buttons

import android.widget.TextView
import ru.renlero.app.android.atoms.action.AtomAction
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

/**
 * Shows the large button [button] on this view: its text; a tap hands its action to [onClick].
 */
fun TextView.bindLargeButton(button: ButtonV3Atom.LargeButton, onClick: (AtomAction) -> Unit) {
    text = button.text
    setOnClickListener { if (isEnabled) onClick(AtomAction(button.action)) }
}
