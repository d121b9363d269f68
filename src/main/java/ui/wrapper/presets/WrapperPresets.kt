/*
 * Holds a fixed set of DisclosureTitleSubtitleWrapperPreset values. Each one combines an entry
 * from DisclosurePresets with an entry from TitleSubtitlePresets. Nothing here is computed: every
 * value is a constant pairing chosen by hand. All callers share the same instances, so changing a
 * field here changes what every caller reads for that preset.
 */
package ui.wrapper.presets

import app.ui.disclosure.DisclosurePresets
import ralmerix.TitleSubtitlePresets

/**
 * Because the object is internal, these presets are visible only inside this module. The object
 * and its values are created once, on first access.
 */
internal object WrapperPresets {

    /**
     * The first four presets form two pairs. Each pair keeps the same disclosure size and differs
     * only in its title-subtitle preset (01 vs 03, and 04 vs 06).
     */
    val disclosureDefaultTitlePreset = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset01
    )
    val disclosureDefaultTitleAltPreset = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset03
    )
    val disclosureSecondaryTitlePreset = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset04
    )
    val disclosureSecondaryTitleAltPreset = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset06
    )
    /**
     * Uses size24Default, like disclosureDefaultTitlePreset, but with title-subtitle preset 27.
     */
    val disclosureDefaultTitleTertiaryPreset = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset27,
    )
    /**
     * The only preset in this object that uses size24Third.
     */
    val disclosureMediaTitlePreset = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Third,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset13
    )

    /**
     * Uses the same title-subtitle preset (15) as addonDisclosureTitlePresetK; the two differ only
     * in size20Default versus size20Alt.
     */
    val secondaryTitleDisclosurePresetG = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset15
    )

    val defaultTitleAddonPresetH = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset17
    )

    val defaultTitleAddonPresetI = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset19
    )

    val defaultTitleAddonPresetJ = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Default,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset21
    )

    val addonDisclosureTitlePresetK = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size20Alt,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset15
    )

    val addonDisclosureTitlePresetL = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Alt,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset17
    )

    val addonDisclosureTitlePresetM = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Alt,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset19
    )

    val addonDisclosureTitlePresetN = DisclosureTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosurePresets.size24Alt,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset21
    )

}
