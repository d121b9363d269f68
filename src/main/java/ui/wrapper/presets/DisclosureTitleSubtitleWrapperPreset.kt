/*
 * Pairs one disclosure addon preset with one title-subtitle preset so that both travel as a single
 * value.
 */
package ui.wrapper.presets

import app.ui.disclosure.DisclosureAddonPreset
import ralmerix.TitleSubtitleWrapperPreset

data class DisclosureTitleSubtitleWrapperPreset(
    val disclosureAddonWrapperPreset: DisclosureAddonPreset,
    val titleSubtitleWrapperPreset: TitleSubtitleWrapperPreset
)
