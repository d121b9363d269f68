/*
 * Gathers four ready-made pairings of an indicator add-on preset with a badge title/subtitle
 * preset, all created together when the object is first accessed. presetFirst and presetSecond
 * both use IndicatorAddonPresets.size600Preset and differ only in the badge variant (default
 * versus compact). presetThird and presetFourth both use size500Preset, with the large and wide
 * badge variants. The values are data class instances, so callers comparing them get content
 * equality.
 */
package indicator.badge.presets

import app.atoms.indicator.IndicatorAddonPresets
import app.badge.preset.BadgeTitleSubtitleWrapperPresets

object IndicatorBadgeTitleSubtitlePresets {

    val presetFirst: IndicatorBadgeTitleSubtitleWrapperPreset =
        IndicatorBadgeTitleSubtitleWrapperPreset(
            indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
            badgeTitleSubtitleWrapperPreset = BadgeTitleSubtitleWrapperPresets.badgeTrailingTitleDefault
        )

    val presetSecond: IndicatorBadgeTitleSubtitleWrapperPreset =
        IndicatorBadgeTitleSubtitleWrapperPreset(
            indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
            badgeTitleSubtitleWrapperPreset = BadgeTitleSubtitleWrapperPresets.badgeTrailingTitleCompact
        )

    val presetThird: IndicatorBadgeTitleSubtitleWrapperPreset =
        IndicatorBadgeTitleSubtitleWrapperPreset(
            indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
            badgeTitleSubtitleWrapperPreset = BadgeTitleSubtitleWrapperPresets.badgeTrailingTitleLarge
        )

    val presetFourth: IndicatorBadgeTitleSubtitleWrapperPreset =
        IndicatorBadgeTitleSubtitleWrapperPreset(
            indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
            badgeTitleSubtitleWrapperPreset = BadgeTitleSubtitleWrapperPresets.badgeTrailingTitleWide
        )
}
