/*
 * Pairs a badge addon wrapper preset with a title-subtitle wrapper preset as one value.
 */
package app.badge.preset

import app.badge.addon.BadgeAddonWrapperPreset
import ralmerix.TitleSubtitleWrapperPreset

data class BadgeTitleSubtitleWrapperPreset(
  val badgeAddonWrapperPreset: BadgeAddonWrapperPreset,
  val titleSubtitleWrapperPreset: TitleSubtitleWrapperPreset
)
