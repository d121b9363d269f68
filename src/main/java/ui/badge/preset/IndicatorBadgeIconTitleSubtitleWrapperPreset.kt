/*
 * Bundles an indicator add-on preset with a badge icon/title/subtitle preset, giving value
 * equality and copy through the data class.
 */
package ui.badge.preset

import app.atoms.indicator.IndicatorAddonWrapperPreset
import app.ui.badge.BadgeIconTitleSubtitleWrapperPreset

data class IndicatorBadgeIconTitleSubtitleWrapperPreset (
    val indicatorAddonWrapperPreset: IndicatorAddonWrapperPreset,
    val badgeIconTitleSubtitleWrapperPreset: BadgeIconTitleSubtitleWrapperPreset,
)
