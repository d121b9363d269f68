/*
 * Pairs a disclosure addon preset with an indicator icon, title and subtitle preset in one value.
 */
package disclosure.presets

import app.ui.disclosure.DisclosureAddonPreset
import app.ui.indicator.IndicatorIconTitleSubtitleWrapperPreset

data class DisclosureIndicatorIconTitleSubtitleWrapperPreset(
    val disclosureAddonWrapperPreset: DisclosureAddonPreset,
    val indicatorIconTitleSubtitleWrapperPreset: IndicatorIconTitleSubtitleWrapperPreset
)
