/*
 * Binds a Radio model onto an ErrorRadioButton: the checked flag first, then the enabled and error
 * state from RadioState.
 */
package ru.renlero.app.android.atoms.v3.holders.selectionControls

import listeners.ErrorRadioButton
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio.RadioState
import ru.renlero.app.android.atoms.v3.AtomV3

class RadioButtonHolder(view: ErrorRadioButton) : AtomV3<Radio>(view) {

    override fun bind(atomDTO: AtomDTO) {
        atomDTO as Radio
        super.bind(atomDTO)

        val radioView = view as ErrorRadioButton
        // A null isChecked is treated as unchecked.
        radioView.setChecked(atomDTO.isChecked ?: false)
        // ENABLED and the fallback branch both enable the button and clear the error, only in
        // opposite order. DISABLED and ERROR each change one aspect only, leaving the other as the
        // previous bind set it.
        when (atomDTO.state) {
            //@formatter:off
            RadioState.ENABLED -> {
                radioView.setEnabled(true)
                radioView.clearError()
            }
            RadioState.DISABLED -> radioView.setEnabled(false)
            RadioState.ERROR -> radioView.enableError()
            else -> {
                radioView.clearError()
                radioView.setEnabled(true)
            }
            //@formatter:on
        }
    }
}
