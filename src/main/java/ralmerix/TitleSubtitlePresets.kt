/*
 * Catalogue of ready-made title and subtitle wrapper presets, each joining one ListHelpers main
 * preset with one LabelAddonPresets entry. Every value is built once on first access, which also
 * initializes LabelAddonPresets, and several presets here hold the same addon instance by
 * reference. Presets run in groups by addon layout family: plain end and start, custom end and
 * start, centered end, leading end and padded end.
 */
package ralmerix

import kotlin.reflect.jvm.internal.impl.types.ListHelpers

object TitleSubtitlePresets {

    /**
     * Presets 01 to 06 use the plain end and start addons: the regular ones (01 and 03) go with
     * ListHelpers.y or z, the compact ones (02 and 04) with A or B.
     */
    val titleSubtitlePreset01 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.y,
        addonPreset = LabelAddonPresets.addonPreset01
    )



    val titleSubtitlePreset02 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.y,
        addonPreset = LabelAddonPresets.addonPreset03
    )
    val titleSubtitlePreset03 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.z,
        addonPreset = LabelAddonPresets.addonPreset01
    )
    val titleSubtitlePreset04 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.A,
        addonPreset = LabelAddonPresets.addonPreset02
    )
    val titleSubtitlePreset05 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.A,
        addonPreset = LabelAddonPresets.addonPreset04
    )
    val titleSubtitlePreset06 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.B,
        addonPreset = LabelAddonPresets.addonPreset02
    )
    /**
     * Presets 07 to 12 repeat the main-preset pattern of 01 to 06 one for one with the custom
     * addons 05 to 08; for example 10 is A with addonPreset07 just as 04 is A with addonPreset02.
     */
    val titleSubtitlePreset07 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.y,
        addonPreset = LabelAddonPresets.addonPreset05
    )
    val titleSubtitlePreset08 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.y,
        addonPreset = LabelAddonPresets.addonPreset06
    )

    val titleSubtitlePreset09 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.z,
        addonPreset = LabelAddonPresets.addonPreset05
    )
    val titleSubtitlePreset10 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.A,
        addonPreset = LabelAddonPresets.addonPreset07
    )
    val titleSubtitlePreset11 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.A,
        addonPreset = LabelAddonPresets.addonPreset08
    )
    val titleSubtitlePreset12 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.B,
        addonPreset = LabelAddonPresets.addonPreset07
    )







    /**
     * The only preset that pairs ListHelpers.x with a custom addon, addonPreset09.
     */
    val titleSubtitlePreset13 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.x,
        addonPreset = LabelAddonPresets.addonPreset09
    )



    /**
     * Presets 14 and 15 share the regular centered addon and differ only in main preset, F against
     * G.
     */
    val titleSubtitlePreset14 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.F,
        addonPreset = LabelAddonPresets.addonPreset10
    )
    val titleSubtitlePreset15 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.G,
        addonPreset = LabelAddonPresets.addonPreset10
    )

    /**
     * Presets 16 to 21 take each of the compact, wide and widest centered addons twice, once with
     * ListHelpers.D and once with ListHelpers.E.
     */
    val titleSubtitlePreset16 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.D,
        addonPreset = LabelAddonPresets.addonPreset11
    )
    val titleSubtitlePreset17 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.E,
        addonPreset = LabelAddonPresets.addonPreset11
    )
    val titleSubtitlePreset18 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.D,
        addonPreset = LabelAddonPresets.addonPreset12
    )
    val titleSubtitlePreset19 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.E,
        addonPreset = LabelAddonPresets.addonPreset12
    )
    val titleSubtitlePreset20 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.D,
        addonPreset = LabelAddonPresets.addonPreset13
    )
    val titleSubtitlePreset21 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.E,
        addonPreset = LabelAddonPresets.addonPreset13
    )

    /**
     * Among the leading addons only the regular one uses ListHelpers.A; compact and wide go with y
     * in 23 and 24, and compact, wide, wider and widest go with z in 25 to 28.
     */
    val titleSubtitlePreset22 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.A,
        addonPreset = LabelAddonPresets.addonPreset14
    )
    val titleSubtitlePreset23 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.y,
        addonPreset = LabelAddonPresets.addonPreset15
    )
    val titleSubtitlePreset24 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.y,
        addonPreset = LabelAddonPresets.addonPreset16
    )
    val titleSubtitlePreset25 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.z,
        addonPreset = LabelAddonPresets.addonPreset15
    )
    val titleSubtitlePreset26 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.z,
        addonPreset = LabelAddonPresets.addonPreset16
    )
    val titleSubtitlePreset27 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.z,
        addonPreset = LabelAddonPresets.addonPreset17
    )
    val titleSubtitlePreset28 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.z,
        addonPreset = LabelAddonPresets.addonPreset18
    )

    val titleSubtitlePreset29 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.x,
        addonPreset = LabelAddonPresets.addonPreset19
    )
    /**
     * Built from the same two values as preset 29, so the two compare equal under data-class
     * equals and share a hashCode.
     */
    val titleSubtitlePreset30 = TitleSubtitleWrapperPreset(
        mainPreset = ListHelpers.x,
        addonPreset = LabelAddonPresets.addonPreset19
    )







}
