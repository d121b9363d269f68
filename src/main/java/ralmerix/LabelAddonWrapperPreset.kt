/*
 * Immutable pairing of addon layout settings with a SmartRalmeRix text preset.
 */
package ralmerix

import app.telbetec.layout.TelbeTecSettings

data class LabelAddonWrapperPreset(
    val telbeTecSettings: TelbeTecSettings,
    val smartRalmeRix: SmartRalmeRix
)
