/*
 * Builds the default title-subtitle radio preset from the default addon preset and one shared
 * title-subtitle preset.
 */
package app.radio.presets

import ralmerix.TitleSubtitlePresets

object RadioTitleSubtitlePresets {
    val DEFAULT = RadioTitleSubtitleWrapperPreset(
        addonPreset = RadioAddonPresets.DEFAULT,
        mainPreset = TitleSubtitlePresets.titleSubtitlePreset07
    )
}
