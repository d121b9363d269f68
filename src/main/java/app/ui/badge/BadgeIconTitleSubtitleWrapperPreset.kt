/*
 * Holds one badge addon preset together with one icon, title and subtitle wrapper preset as a
 * single value.
 */
package app.ui.badge

import icon.presets.IconTitleSubtitleWrapperPreset
import ui.badgeaddon.BadgeAddonWrapperPreset

data class BadgeIconTitleSubtitleWrapperPreset(
    val badgeAddonWrapperPreset: BadgeAddonWrapperPreset,
    val iconTitleSubtitleWrapperPreset: IconTitleSubtitleWrapperPreset,
)
