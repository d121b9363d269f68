/*
 * Defines named disclosure presets, each a fixed pairing of a disclosure addon size with an
 * indicator preset. Most presets use the size 24 addon, and only presetAltIndicator and
 * presetAltIndicatorTitle use the size 20 one. All pairings are built together the first time the
 * object is accessed. The same instances are then shared by every caller.
 */
package disclosure.presets

import app.ui.disclosure.DisclosureAddonPresets
import app.ui.indicator.IndicatorIconPresets

object DisclosurePresets {
    /**
     * Default pairing of the size 24 addon with the default indicator.
     */
    val presetDefault = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorDefault
    )

    /**
     * Pairs the size 20 addon with the alt indicator rather than the default one.
     */
    val presetAltIndicator = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size20Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAlt
    )

    /**
     * Pairs the size 24 addon with the title-subtitle indicator.
     */
    val presetTitleSubtitle = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorTitleSubtitle
    )

    /**
     * This is the first of five alt disclosure variants. All five keep the size 24 addon and
     * differ only in their indicator preset.
     */
    val presetAltDisclosure = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltDisclosure
    )

    val presetAltDisclosureTwo = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltDisclosureTwo
    )

    val presetAltTitle = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltTitle
    )

    /**
     * The second size 20 preset, here paired with the alt indicator title.
     */
    val presetAltIndicatorTitle = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size20Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltIndicatorTitle
    )

    val presetAltDisclosureThree = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltDisclosureThree
    )

    val presetAltDisclosureFour = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltDisclosureFour
    )

    /**
     * The last alt disclosure variant, still on the size 24 addon.
     */
    val presetAltDisclosureFive = DisclosureIndicatorIconTitleSubtitleWrapperPreset(
        disclosureAddonWrapperPreset = DisclosureAddonPresets.size24Default,
        indicatorIconTitleSubtitleWrapperPreset = IndicatorIconPresets.indicatorAltDisclosureFive
    )
}
