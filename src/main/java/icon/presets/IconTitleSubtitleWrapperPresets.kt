/*
 * Combines title-subtitle presets from TitleSubtitlePresets with the addon presets of
 * AddonWrapperPresets into nineteen ready-made IconTitleSubtitleWrapperPreset values. The first
 * fifteen form three groups of five that repeat one pattern over the icon presets and differ only
 * in the title-subtitle presets they use. The last four each take their own title-subtitle preset.
 * All values are built once with the object, and addon presets used by several entries are the
 * same shared instances.
 */
package icon.presets

import ralmerix.TitleSubtitlePresets

object IconTitleSubtitleWrapperPresets {

    /**
     * Compact group: this entry and the three shaped entries below use titleSubtitlePreset07,
     * while startCompactPlain alone switches to titleSubtitlePreset10 along with the size 400
     * plain icon.
     */
    val startCompactDefault: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset07,
        iconAddonWrapperPreset = AddonWrapperPresets.size500Plain,
    )

    /**
     * In each group the plain entry pairs the size 400 plain icon with a title-subtitle preset of
     * its own (10, 11 or 12), unlike the other four entries.
     */
    val startCompactPlain: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset10,
        iconAddonWrapperPreset = AddonWrapperPresets.size400Plain,
    )

    val startCompactShaped: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset07,
        iconAddonWrapperPreset = AddonWrapperPresets.size400Shaped,
    )

    val startCompactShapedAlt: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset07,
        iconAddonWrapperPreset = AddonWrapperPresets.size500Shaped,
    )

    /**
     * Each group closes with the size 600 shaped icon, after entries using the 400 and 500 shaped
     * ones.
     */
    val endCompactShaped: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset07,
        iconAddonWrapperPreset = AddonWrapperPresets.size600Shaped,
    )

    /**
     * Vertical group: the same icon sequence as the compact group, with titleSubtitlePreset08 in
     * place of 07 and 11 for the plain entry.
     */
    val startVerticalDefault: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset08,
        iconAddonWrapperPreset = AddonWrapperPresets.size500Plain,
    )

    val startVerticalPlain: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset11,
        iconAddonWrapperPreset = AddonWrapperPresets.size400Plain,
    )

    val startVerticalShaped: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset08,
        iconAddonWrapperPreset = AddonWrapperPresets.size400Shaped,
    )

    val startVerticalShapedAlt: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset08,
        iconAddonWrapperPreset = AddonWrapperPresets.size500Shaped,
    )

    val endVerticalShaped: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset08,
        iconAddonWrapperPreset = AddonWrapperPresets.size600Shaped,
    )

    /**
     * Horizontal group: the same icon sequence again, with titleSubtitlePreset09 and 12 for the
     * plain entry.
     */
    val startHorizontalDefault: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset09,
        iconAddonWrapperPreset = AddonWrapperPresets.size500Plain,
    )

    val startHorizontalPlain: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset12,
        iconAddonWrapperPreset = AddonWrapperPresets.size400Plain,
    )

    val startHorizontalShaped: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset09,
        iconAddonWrapperPreset = AddonWrapperPresets.size400Shaped,
    )

    val startHorizontalShapedAlt: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset09,
        iconAddonWrapperPreset = AddonWrapperPresets.size500Shaped,
    )

    val endHorizontalShaped: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset09,
        iconAddonWrapperPreset = AddonWrapperPresets.size600Shaped,
    )

    /**
     * The wide entries use title-subtitle presets 22, 23, 24 and 27 and only the ShapedWide or
     * ShapedAlt icon presets, all of which have hasShape true.
     */
    val wideTitlePreset: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset22,
        iconAddonWrapperPreset = AddonWrapperPresets.size400ShapedWide,
    )

    /**
     * Its icon preset, size500ShapedWide, has size 500 and hasShape true.
     */
    val wideTitlePlainPreset: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset23,
        iconAddonWrapperPreset = AddonWrapperPresets.size500ShapedWide,
    )

    val wideTitleShapedPreset: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset24,
        iconAddonWrapperPreset = AddonWrapperPresets.size600ShapedWide,
    )

    /**
     * Same icon size and shape as wideTitlePreset; the two differ in title-subtitle preset and in
     * the AddonPresets entry behind their icon presets.
     */
    val wideTitleAltPreset: IconTitleSubtitleWrapperPreset = IconTitleSubtitleWrapperPreset(
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset27,
        iconAddonWrapperPreset = AddonWrapperPresets.size400ShapedAlt,
    )
}
