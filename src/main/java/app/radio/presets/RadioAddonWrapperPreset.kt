/*
 * Pairs a radio size with the layout settings used to place it.
 */
package app.radio.presets

import app.telbetec.layout.TelbeTecSettings
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio

data class RadioAddonWrapperPreset(
    val radioSize: Radio.RadioSize,
    val settings: TelbeTecSettings
)
