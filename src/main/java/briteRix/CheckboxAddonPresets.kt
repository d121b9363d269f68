/*
 * Holds the shared default checkbox addon preset, which uses checkbox size SIZE_500 with the
 * horizontalStart addon settings.
 */
package briteRix

import app.telbetec.layout.AddonPresets
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox

object CheckboxAddonPresets {
    val defaultPreset: CheckboxAddonWrapperPreset = CheckboxAddonWrapperPreset(
        checkboxPreset = CheckBox.CheckBoxSize.SIZE_500,
        settings = AddonPresets.horizontalStart
    )
}
