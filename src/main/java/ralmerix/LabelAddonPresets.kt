package ralmerix

import app.telbetec.layout.AddonPresets
import kotlin.reflect.jvm.internal.impl.types.ListHelpers

/**
 * Addon wrapper presets referenced by number from TitleSubtitlePresets. Renumbering or removing
 * one changes every title-subtitle preset that points to it. As data classes, two entries with
 * equal arguments compare equal, so keep each combination unique.
 */
object LabelAddonPresets {
    /**
     * Presets 01 to 04 cover end and start placement. The regular layouts use ListHelpers.I and the
     * compact ones use ListHelpers.J.
     */
    val addonPreset01 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEnd,
        smartRalmeRix = ListHelpers.I
    )
    val addonPreset02 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.compactVerticalEnd,
        smartRalmeRix = ListHelpers.J
    )
    val addonPreset03 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalStart,
        smartRalmeRix = ListHelpers.I
    )
    val addonPreset04 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.compactVerticalStart,
        smartRalmeRix = ListHelpers.J
    )
    /**
     * Presets 05 to 09 use the custom end and start layouts. They pair them with ListHelpers.I, ListHelpers.J or
     * ListHelpers.y.
     */
    val addonPreset05 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndCustom,
        smartRalmeRix = ListHelpers.I
    )
    val addonPreset06 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalStartCustom,
        smartRalmeRix = ListHelpers.I
    )
    val addonPreset07 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndCustom,
        smartRalmeRix = ListHelpers.J
    )
    val addonPreset08 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalStartCustom,
        smartRalmeRix = ListHelpers.J
    )
    val addonPreset09 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndCustom,
        smartRalmeRix = ListHelpers.y
    )

    /**
     * Presets 10 to 13 use the centered end layouts. Only the regular width uses ListHelpers.H; compact,
     * wide and widest share ListHelpers.F.
     */
    val addonPreset10 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEnd,
        smartRalmeRix = ListHelpers.H
    )
    val addonPreset11 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEndCompact,
        smartRalmeRix = ListHelpers.F
    )
    val addonPreset12 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEndWide,
        smartRalmeRix = ListHelpers.F
    )
    val addonPreset13 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEndWidest,
        smartRalmeRix = ListHelpers.F
    )
    /**
     * Presets 14 to 18 use the leading end layouts. Only the regular width uses ListHelpers.C; the other
     * widths share ListHelpers.A.
     */
    val addonPreset14 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEnd,
        smartRalmeRix = ListHelpers.C
    )
    val addonPreset15 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndCompact,
        smartRalmeRix = ListHelpers.A
    )
    val addonPreset16 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndWide,
        smartRalmeRix = ListHelpers.A
    )
    val addonPreset17 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndWider,
        smartRalmeRix = ListHelpers.A
    )
    val addonPreset18 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndWidest,
        smartRalmeRix = ListHelpers.A
    )
    val addonPreset19 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndPadded,
        smartRalmeRix = ListHelpers.y
    )
}
