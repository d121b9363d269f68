/*
 * Extension that hides an ErrorRadioButton when no Radio model is given. Otherwise it shows the
 * button and binds the model through a RadioButtonHolder created for this same view.
 */
package ru.renlero.app.android.atoms.v3.holders.selectionControls

import android.view.View
import listeners.ErrorRadioButton
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio
import ru.renlero.app.android.atoms.utils.bindHolder

fun <T : ErrorRadioButton> T.bindRadioButton(radio: Radio?) {
    if (radio == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        bindHolder(radio, {
            RadioButtonHolder(view = this)
        }, null)
    }
}
