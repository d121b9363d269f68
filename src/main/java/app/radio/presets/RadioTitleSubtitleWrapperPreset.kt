/*
 * Combines a radio addon preset with a title-subtitle preset.
 */
package app.radio.presets

import ralmerix.TitleSubtitleWrapperPreset

data class RadioTitleSubtitleWrapperPreset(
    val addonPreset: RadioAddonWrapperPreset,
    val mainPreset: TitleSubtitleWrapperPreset
)
