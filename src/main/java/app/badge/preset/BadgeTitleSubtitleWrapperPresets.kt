/*
 * Holds eight ready-made badge title-subtitle presets as shared vals, created once with the
 * object. They come in leading and trailing pairs whose members differ only in the side of the
 * badge addon. Default pairs the default addons with titleSubtitlePreset01, Compact keeps those
 * addons with titleSubtitlePreset03, Large switches to the large addons with
 * titleSubtitlePreset04, and Wide uses the large addons with titleSubtitlePreset06.
 */
package app.badge.preset

import app.badge.addon.BadgeAddonWrapperPresets
import ralmerix.TitleSubtitlePresets

object BadgeTitleSubtitleWrapperPresets {

  /**
   * Because the preset is a data class, a caller can take one of these with copy and swap a single
   * part, and presets with equal parts compare equal.
   */
  val badgeLeadingTitleDefault = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.leadingAddonDefault,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset01
  )

  val badgeTrailingTitleDefault = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.trailingAddonDefault,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset01
  )

  val badgeLeadingTitleCompact = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.leadingAddonDefault,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset03
  )

  val badgeTrailingTitleCompact = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.trailingAddonDefault,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset03
  )

  val badgeLeadingTitleLarge = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.leadingAddonLarge,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset04
  )

  val badgeTrailingTitleLarge = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.trailingAddonLarge,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset04
  )

  val badgeLeadingTitleWide = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.leadingAddonLarge,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset06
  )

  val badgeTrailingTitleWide = BadgeTitleSubtitleWrapperPreset(
    badgeAddonWrapperPreset = BadgeAddonWrapperPresets.trailingAddonLarge,
    titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset06
  )
}
