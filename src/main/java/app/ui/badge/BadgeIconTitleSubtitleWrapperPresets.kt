/*
 * Builds a fixed catalog of badge-plus-label presets, each pairing a badge addon preset with an
 * icon, title and subtitle wrapper preset. Every value is built once, when the object is first
 * accessed, and is then shared by all callers.
 */
package app.ui.badge

import icon.presets.IconTitleSubtitleWrapperPresets
import ui.badgeaddon.BadgeAddonWrapperPresets

object BadgeIconTitleSubtitleWrapperPresets {

    /**
     * Inside with, defaultPreset and plainPreset resolve against BadgeAddonWrapperPresets, and the
     * block's last expression, the constructed preset, becomes the property value.
     */
    val primaryPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startCompactDefault
        )
    }

    /**
     * Uses plainPreset for the badge; only this preset and alternatePreset do so, while every
     * other one takes defaultPreset.
     */
    val secondaryPreset = with(BadgeAddonWrapperPresets) {
        val badge = plainPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startCompactPlain
        )
    }

    val tertiaryPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startCompactShaped
        )
    }

    val compactPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startCompactShapedAlt
        )
    }

    /**
     * Pairs the default badge with endCompactShaped, one of two presets here built on an end
     * variant; the other is disabledPreset with endHorizontalShaped.
     */
    val largePreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.endCompactShaped
        )
    }

    /**
     * From here on the label presets come from the horizontal family, while the presets above use
     * the compact family.
     */
    val outlinedPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startHorizontalDefault
        )
    }

    val alternatePreset = with(BadgeAddonWrapperPresets) {
        val badge = plainPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startHorizontalPlain
        )
    }

    val accentPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startHorizontalShaped
        )
    }

    val warningPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.startHorizontalShapedAlt
        )
    }

    val disabledPreset = with(BadgeAddonWrapperPresets) {
        val badge = defaultPreset
        BadgeIconTitleSubtitleWrapperPreset(
            badge,
            IconTitleSubtitleWrapperPresets.endHorizontalShaped
        )
    }
}
