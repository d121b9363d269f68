/*
 * Binds a small borderless icon button: runs the base bind, then sets the item's text on the
 * IconTextView, with no styling or click wiring.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import app.ui.text.IconTextView
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3

class SmallBorderlessButtonWithIconHolder(
    view: IconTextView
) : AtomV3<ButtonV3Atom.SmallBorderlessButtonWithIcon>(view) {

    override fun bind(item: ButtonV3Atom.SmallBorderlessButtonWithIcon) {
        super.bind(item)
        with(view as IconTextView) {
            setText(item.text)
        }
    }

}
