/*
 * Immutable bundle of icon size, shape flag and layout settings, compared by value.
 */
package icon.presets

import app.telbetec.layout.TelbeTecSettings
import ru.renlero.app.android.atoms.data.icon.Icon

data class IconAddonWrapperPreset(
    val size: Icon.IconSize,
    val hasShape: Boolean,
    val telbeTecSettings: TelbeTecSettings
)
