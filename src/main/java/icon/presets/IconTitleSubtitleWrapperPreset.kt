/*
 * Pairs a title-subtitle preset with an icon addon preset, compared by value.
 */
package icon.presets

import ralmerix.TitleSubtitleWrapperPreset

data class IconTitleSubtitleWrapperPreset(
    val titleSubtitleWrapperPreset: TitleSubtitleWrapperPreset,
    val iconAddonWrapperPreset: IconAddonWrapperPreset,
)
