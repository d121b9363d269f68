package ralmerix

import app.telbetec.layout.AddonPresets
import kotlin.reflect.jvm.internal.impl.types.c_2

/**
 * Addon wrapper presets referenced by number from TitleSubtitlePresets. Renumbering or removing
 * one changes every title-subtitle preset that points to it. As data classes, two entries with
 * equal arguments compare equal, so keep each combination unique.
 */
object LabelAddonPresets {
    /**
     * Presets 01 to 04 cover end and start placement. The regular layouts use c_2.I and the
     * compact ones use c_2.J.
     */
    val addonPreset01 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEnd,
        smartRalmeRix = c_2.I
    )
    val addonPreset02 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.compactVerticalEnd,
        smartRalmeRix = c_2.J
    )
    val addonPreset03 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalStart,
        smartRalmeRix = c_2.I
    )
    val addonPreset04 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.compactVerticalStart,
        smartRalmeRix = c_2.J
    )
    /**
     * Presets 05 to 09 use the custom end and start layouts. They pair them with c_2.I, c_2.J or
     * c_2.y.
     */
    val addonPreset05 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndCustom,
        smartRalmeRix = c_2.I
    )
    val addonPreset06 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalStartCustom,
        smartRalmeRix = c_2.I
    )
    val addonPreset07 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndCustom,
        smartRalmeRix = c_2.J
    )
    val addonPreset08 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalStartCustom,
        smartRalmeRix = c_2.J
    )
    val addonPreset09 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndCustom,
        smartRalmeRix = c_2.y
    )

    /**
     * Presets 10 to 13 use the centered end layouts. Only the regular width uses c_2.H; compact,
     * wide and widest share c_2.F.
     */
    val addonPreset10 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEnd,
        smartRalmeRix = c_2.H
    )
    val addonPreset11 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEndCompact,
        smartRalmeRix = c_2.F
    )
    val addonPreset12 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEndWide,
        smartRalmeRix = c_2.F
    )
    val addonPreset13 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.centerVerticalEndWidest,
        smartRalmeRix = c_2.F
    )
    /**
     * Presets 14 to 18 use the leading end layouts. Only the regular width uses c_2.C; the other
     * widths share c_2.A.
     */
    val addonPreset14 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEnd,
        smartRalmeRix = c_2.C
    )
    val addonPreset15 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndCompact,
        smartRalmeRix = c_2.A
    )
    val addonPreset16 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndWide,
        smartRalmeRix = c_2.A
    )
    val addonPreset17 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndWider,
        smartRalmeRix = c_2.A
    )
    val addonPreset18 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.leadingVerticalEndWidest,
        smartRalmeRix = c_2.A
    )
    val addonPreset19 = LabelAddonWrapperPreset(
        telbeTecSettings = AddonPresets.verticalEndPadded,
        smartRalmeRix = c_2.y
    )
}
