/*
 * Immutable pairing of a main text preset with an addon wrapper preset.
 */
package ralmerix

data class TitleSubtitleWrapperPreset(
    val mainPreset: SmartRalmeRix,
    val addonPreset: LabelAddonWrapperPreset
)
