/*
 * Four shared pairings of a disclosure preset with an indicator-badge title and subtitle preset.
 * The first two use size24Default with presetFirst and presetSecond. The last two use
 * size20Default with presetThird and presetFourth.
 */
package presets

import app.ui.disclosure.DisclosurePresets
import indicator.badge.presets.IndicatorBadgeTitleSubtitlePresets

object WrapperPresets {
    val defaultPreset = DisclosureIndicatorBadgeTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        indicatorBadgeTitleSubtitleWrapperPreset = IndicatorBadgeTitleSubtitlePresets.presetFirst
    )

    val secondaryPreset = DisclosureIndicatorBadgeTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        indicatorBadgeTitleSubtitleWrapperPreset = IndicatorBadgeTitleSubtitlePresets.presetSecond
    )

    /**
     * From here on the disclosure part switches to size20Default. The badge preset is different in
     * each of the four pairings.
     */
    val alternatePreset = DisclosureIndicatorBadgeTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        indicatorBadgeTitleSubtitleWrapperPreset = IndicatorBadgeTitleSubtitlePresets.presetThird
    )

    val alternateSecondaryPreset = DisclosureIndicatorBadgeTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        indicatorBadgeTitleSubtitleWrapperPreset = IndicatorBadgeTitleSubtitlePresets.presetFourth
    )
}
