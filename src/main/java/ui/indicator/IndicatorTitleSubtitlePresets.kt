/*
 * Provides shared named pairings of an indicator addon size preset with a title/subtitle text
 * preset, each built once as an IndicatorTitleSubtitleWrapperPreset on the object's first access.
 * DEFAULT, DEFAULT_SUBTITLE, PRIMARY_ACCENT, PRIMARY_COMPACT, and the plain and COMPACT ALTERNATE
 * and LARGE presets use size600. All SECONDARY presets use size500. TERTIARY, TERTIARY_ACCENT,
 * ALTERNATE_ACCENT and LARGE_ACCENT use size400. No two presets share both parts, so data-class
 * equality tells every pair apart.
 */
package ui.indicator

import app.atoms.indicator.IndicatorAddonPresets
import ralmerix.TitleSubtitlePresets

object IndicatorTitleSubtitlePresets {
    val DEFAULT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset01,
    )

    /**
     * Same indicator as DEFAULT, differing only in text preset 06.
     */
    val DEFAULT_SUBTITLE = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset06,
    )

    val SECONDARY = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset04,
    )

    /**
     * Uses text preset 06 like DEFAULT_SUBTITLE, but with the size500 indicator.
     */
    val SECONDARY_SUBTITLE = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset06,
    )

    val SECONDARY_LARGE = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset14,
    )

    val SECONDARY_ALT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size500Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset15,
    )

    /**
     * Shares text preset 14 with SECONDARY_LARGE, but uses the size400 indicator.
     */
    val TERTIARY = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size400Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset14,
    )

    val PRIMARY_ACCENT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset16,
    )

    val PRIMARY_COMPACT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset17,
    )

    /**
     * Uses PRIMARY_ACCENT's text preset 16 with the size400 indicator.
     */
    val TERTIARY_ACCENT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size400Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset16,
    )

    val ALTERNATE = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset18,
    )

    val ALTERNATE_COMPACT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset19,
    )

    /**
     * Uses ALTERNATE's text preset 18 with the size400 indicator.
     */
    val ALTERNATE_ACCENT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size400Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset18,
    )

    val LARGE = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset20,
    )

    val LARGE_COMPACT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size600Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset21,
    )

    /**
     * Uses LARGE's text preset 20 with the size400 indicator.
     */
    val LARGE_ACCENT = IndicatorTitleSubtitleWrapperPreset(
        indicatorAddonWrapperPreset = IndicatorAddonPresets.size400Preset,
        titleSubtitleWrapperPreset = TitleSubtitlePresets.titleSubtitlePreset20,
    )
}
