/*
 * Defines a fixed catalogue of combined presets, each built when the object is first accessed by
 * pairing a disclosure preset with a badge wrapper preset. Eight of the ten use
 * DisclosurePresets.size24Default; alternatePreset and senaryPreset use size20Default. Every
 * preset wraps a different badge preset. The ordinal names here do not line up with the names of
 * the badge presets they wrap, so check the paired value rather than the name when choosing one.
 */
package app.ui.presets

import app.ui.badge.BadgeIconTitleSubtitleWrapperPresets
import app.ui.disclosure.DisclosurePresets

object DisclosureBadgePresets {

    val defaultPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.primaryPreset
    )

    /**
     * One of the two size20Default presets. It wraps the badge secondaryPreset; the badge
     * alternatePreset is used by senaryPreset instead.
     */
    val alternatePreset =  DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.secondaryPreset
    )

    /**
     * From here the names run one step behind the badge names: secondaryPreset wraps the badge
     * tertiaryPreset.
     */
    val secondaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.tertiaryPreset
    )

    val tertiaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.compactPreset
    )

    val quaternaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.largePreset
    )

    val quinaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.outlinedPreset
    )

    /**
     * The second size20Default preset, and the only one wrapping the badge alternatePreset.
     */
    val senaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.alternatePreset
    )

    val septenaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.accentPreset
    )

    val octonaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.warningPreset
    )

    /**
     * Pairs the badge disabledPreset with the usual size24Default disclosure.
     */
    val nonaryPreset = DisclosureBadgeIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        badgeIconTitleSubtitleWrapperPreset = BadgeIconTitleSubtitleWrapperPresets.disabledPreset
    )
}
