/*
 * Supplies the default radio addon preset, which pairs size 500 with horizontal start layout
 * settings.
 */
package app.radio.presets

import app.telbetec.layout.AddonPresets
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio

object RadioAddonPresets {
    val DEFAULT = RadioAddonWrapperPreset(
        radioSize = Radio.RadioSize.SIZE_500,
        settings = AddonPresets.horizontalStart
    )
}
