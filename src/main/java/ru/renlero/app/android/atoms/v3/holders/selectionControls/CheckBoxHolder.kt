/*
 * Applies a CheckBox model's state and checked status to a CheckBoxView after the base binding.
 */
package ru.renlero.app.android.atoms.v3.holders.selectionControls

import listeners.CheckBoxView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox.CheckboxState.DISABLED
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox.CheckboxState.ERROR
import ru.renlero.app.android.atoms.v3.AtomV3

class CheckBoxHolder(view: CheckBoxView) : AtomV3<CheckBox>(view) {

    override fun bind(atomDTO: AtomDTO) {
        atomDTO as CheckBox
        super.bind(atomDTO)
        val checkboxView = view as CheckBoxView
        // DISABLED only disables and ERROR only shows the error, so neither resets the other flag
        // left by an earlier bind; any other state clears the error and re-enables the view.
        when (atomDTO.state) {
            //@formatter:off
            DISABLED -> checkboxView.setEnabled(false)
            ERROR -> checkboxView.enableError()
            else -> {
                checkboxView.clearError()
                checkboxView.setEnabled(true)
            }
            //@formatter:on
        }
        // A null status is shown as EMPTY.
        checkboxView.setCheckboxState(atomDTO.status ?: CheckBox.CheckboxStatus.EMPTY)
    }
}
