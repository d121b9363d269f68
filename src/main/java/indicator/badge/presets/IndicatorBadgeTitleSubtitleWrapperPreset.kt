/*
 * An immutable value pairing an indicator add-on preset with a badge title/subtitle preset, with
 * equality on both fields.
 */
package indicator.badge.presets

import app.atoms.indicator.IndicatorAddonWrapperPreset
import app.badge.preset.BadgeTitleSubtitleWrapperPreset

public data class IndicatorBadgeTitleSubtitleWrapperPreset(
    val indicatorAddonWrapperPreset: IndicatorAddonWrapperPreset,
    val badgeTitleSubtitleWrapperPreset: BadgeTitleSubtitleWrapperPreset
)
