/*
 * Extension that hides a CheckBoxView when no CheckBox model is given. Otherwise it shows the view
 * and binds the model through a CheckBoxHolder created for this same view.
 */
package ru.renlero.app.android.atoms.v3.holders.selectionControls

import android.view.View
import listeners.CheckBoxView
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox
import ru.renlero.app.android.atoms.utils.bindHolder

fun <T : CheckBoxView> T.bindCheckBox(checkBox: CheckBox?) {
    if (checkBox == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        bindHolder(checkBox, {
            CheckBoxHolder(view = this)
        }, null)
    }
}
