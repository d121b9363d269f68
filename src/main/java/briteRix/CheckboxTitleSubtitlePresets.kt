/*
 * Pairs the default checkbox addon preset with titleSubtitlePreset07 to form the default checkbox
 * title-subtitle preset.
 */
package briteRix

import ralmerix.TitleSubtitlePresets

object CheckboxTitleSubtitlePresets {
    val defaultPreset = CheckboxTitleSubtitleWrapperPreset(
        addonPreset = CheckboxAddonPresets.defaultPreset,
        mainPreset = TitleSubtitlePresets.titleSubtitlePreset07
    )
}
