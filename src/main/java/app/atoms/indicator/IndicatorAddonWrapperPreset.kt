/*
 * Pairs an indicator size with the layout settings applied to its addon.
 */
package app.atoms.indicator

import app.telbetec.layout.TelbeTecSettings
import ru.renlero.app.android.atoms.data.indicator.Indicator

data class IndicatorAddonWrapperPreset(
    val indicatorSize: Indicator.IndicatorSize,
    val telbeTecSettings: TelbeTecSettings,
)
