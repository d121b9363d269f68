/*
 * Pairs a disclosure addon preset with an indicator-badge title and subtitle preset, so both
 * travel as one value.
 */
package presets

import app.ui.disclosure.DisclosureAddonPreset
import indicator.badge.presets.IndicatorBadgeTitleSubtitleWrapperPreset

data class DisclosureIndicatorBadgeTitleSubtitleWrapperPreset(
    val disclosureAddonWrapperPreset: DisclosureAddonPreset,
    val indicatorBadgeTitleSubtitleWrapperPreset: IndicatorBadgeTitleSubtitleWrapperPreset,
)
