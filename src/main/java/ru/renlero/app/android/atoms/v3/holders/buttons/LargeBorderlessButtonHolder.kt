/*
 * Binds a large borderless button atom by running the base AtomV3 binding, then setting its text;
 * any other AtomDTO subtype fails the cast.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import app.ui.text.AppTextView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3

class LargeBorderlessButtonHolder(view: AppTextView) :
    AtomV3(view = view) {

    override fun onBind(atomDTO: AtomDTO) {
        val atom = atomDTO as ButtonV3Atom.LargeBorderlessButton
        super.onBind(atom)
        val view = view as AppTextView
        view.setText(atom.text)
    }
}
