package ru.renlero.app.android.atoms.v3.holders.selectionControls

import listeners.CheckedStateButton
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.selectionControls.toggle.Toggle
import ru.renlero.app.android.atoms.v3.AtomV3

class ToggleHolder(view: CheckedStateButton) : AtomV3<Toggle>(view) {

    override fun bind(atomDTO: AtomDTO) {
        atomDTO as Toggle
        super.bind(atomDTO)
        val toggleView = view as CheckedStateButton

        // Missing flags default to enabled and unselected.
        toggleView.setEnabled(atomDTO.isEnabled ?: true)
        toggleView.setChecked(atomDTO.isSelected ?: false)
    }
}
