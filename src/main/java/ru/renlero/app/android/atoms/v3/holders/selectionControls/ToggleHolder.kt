/*
 * Renders a Toggle onto a CheckedStateButton after base rendering, setting its enabled and checked
 * flags.
 */
package ru.renlero.app.android.atoms.v3.holders.selectionControls

import listeners.CheckedStateButton
import ru.renlero.app.android.atoms.data.selectionControls.toggle.Toggle
import ru.renlero.app.android.atoms.v3.AtomV3

class ToggleHolder(view: CheckedStateButton) : AtomV3<Toggle, CheckedStateButton>(view) {

    override fun render(item: Toggle) {
        val atomDTO = item
        super.render(atomDTO)
        val toggleView = view as CheckedStateButton

        // Missing values default to enabled and unchecked; for example, both null gives an active
        // toggle in the off position.
        toggleView.setEnabled(atomDTO.isEnabled ?: true)
        toggleView.setChecked(atomDTO.isSelected ?: false)
    }
}
