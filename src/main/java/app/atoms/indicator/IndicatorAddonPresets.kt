/*
 * Holds three fixed indicator presets, each pairing an indicator size with addon layout settings;
 * the 600 and 400 presets share the same settings, while 500 uses the tight variant.
 */
package app.atoms.indicator

import app.telbetec.layout.AddonPresets
import ru.renlero.app.android.atoms.data.indicator.Indicator

object IndicatorAddonPresets {
    val size600Preset = IndicatorAddonWrapperPreset(
        indicatorSize = Indicator.IndicatorSize.SIZE_600,
        telbeTecSettings = AddonPresets.horizontalEndLeading,
    )

    val size500Preset = IndicatorAddonWrapperPreset(
        indicatorSize = Indicator.IndicatorSize.SIZE_500,
        telbeTecSettings = AddonPresets.horizontalEndLeadingTight,
    )

    val size400Preset = IndicatorAddonWrapperPreset(
        indicatorSize = Indicator.IndicatorSize.SIZE_400,
        telbeTecSettings = AddonPresets.horizontalEndLeading,
    )
}
