/*
 * Holds a fixed set of badge presets, each pairing an indicator add-on size preset with a badge
 * icon/title/subtitle style preset from BadgeIconTitleSubtitleWrapperPresets. Every entry is built
 * once, when the object is first accessed, and the same instance is then shared by every caller
 * that reads it. Most entries use size600Preset, while SecondaryPreset and SeptenaryPreset use
 * size500Preset instead.
 */
package ui.badge.preset

import app.atoms.indicator.IndicatorAddonPresets
import app.ui.badge.BadgeIconTitleSubtitleWrapperPresets

object BadgePresets {

    /**
     * Baseline combination: the 600 indicator size with the primary badge style.
     */
    val DefaultPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.primaryPreset
    )

    /**
     * Differs from DefaultPreset in both halves, with a 500 indicator size and the secondary badge
     * style.
     */
    val SecondaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.secondaryPreset
    )

    val TertiaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.tertiaryPreset
    )

    /**
     * Keeps the 600 indicator size but takes the compact badge style, so only the badge half
     * differs from DefaultPreset.
     */
    val QuaternaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.compactPreset
    )

    val QuinaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.largePreset
    )

    val SenaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.outlinedPreset
    )

    /**
     * The other entry on the 500 indicator size besides SecondaryPreset, here paired with the
     * alternate badge style.
     */
    val SeptenaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.alternatePreset
        )

    val OctonaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.accentPreset
    )

    val NonaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.warningPreset
    )

    /**
     * Pairs the 600 indicator size with the disabled badge style.
     */
    val DenaryPreset = IndicatorBadgeIconTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.disabledPreset
    )
}
