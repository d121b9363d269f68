/*
 * Extension that hides a CheckedStateButton when no Toggle model is given. Otherwise it shows the
 * button and binds the model through a ToggleHolder created for this same view.
 */
package ru.renlero.app.android.atoms.v3.holders.selectionControls

import android.view.View
import listeners.CheckedStateButton
import ru.renlero.app.android.atoms.data.selectionControls.toggle.Toggle
import ru.renlero.app.android.atoms.utils.bindHolder

fun <T : CheckedStateButton> T.bindToggle(toggle: Toggle?) {
    if (toggle == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        bindHolder(toggle, {
            ToggleHolder(view = this)
        }, null)
    }
}
