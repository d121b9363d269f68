package briteRix

import ralmerix.TitleSubtitleWrapperPreset

/**
 * **mainPreset** - Стили в виде [TitleSubtitleWrapperPreset]
 * Определенная конфигурация [ralmerix.TitleSubtitlePresets]
 * **addonPreset** - Стили для аддона в виде [CheckboxAddonWrapperPreset]
 * Определенная конфигурация [CheckboxAddonPresets]
 * */
data class CheckboxTitleSubtitleWrapperPreset(
    val addonPreset: CheckboxAddonWrapperPreset,
    val mainPreset : TitleSubtitleWrapperPreset
)
