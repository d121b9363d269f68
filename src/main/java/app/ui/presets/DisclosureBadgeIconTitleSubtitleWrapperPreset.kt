/*
 * Holds one disclosure addon preset and one badge icon, title and subtitle wrapper preset together
 * as an immutable data value with generated equality and copy.
 */
package app.ui.presets

import app.ui.badge.BadgeIconTitleSubtitleWrapperPreset
import app.ui.disclosure.DisclosureAddonPreset

data class DisclosureBadgeIconTitleSubtitleWrapperPreset(
    val disclosureAddonWrapperPreset: DisclosureAddonPreset,
    val badgeIconTitleSubtitleWrapperPreset: BadgeIconTitleSubtitleWrapperPreset
)
