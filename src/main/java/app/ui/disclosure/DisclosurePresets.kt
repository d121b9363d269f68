/*
 * Shares five fixed presets: sizes 24 and 20 each paired with the END_NONE and START_LEADING_TIGHT
 * settings, plus size 24 with END_SPACER. Presets compare by value, so copies built elsewhere from
 * the same parts equal these.
 */
package app.ui.disclosure

import app.telbetec.layout.AddonPresets

object DisclosurePresets {
    val size24Default: DisclosureAddonPreset = DisclosureAddonPreset(24, AddonPresets.MAIN_ADDON_HORIZONTAL_END_NONE)
    val size24Alt: DisclosureAddonPreset = DisclosureAddonPreset(24, AddonPresets.MAIN_ADDON_HORIZONTAL_START_LEADING_TIGHT)
    val size20Default: DisclosureAddonPreset = DisclosureAddonPreset(20, AddonPresets.MAIN_ADDON_HORIZONTAL_END_NONE)
    val size20Alt: DisclosureAddonPreset = DisclosureAddonPreset(20, AddonPresets.MAIN_ADDON_HORIZONTAL_START_LEADING_TIGHT)
    val size24Third: DisclosureAddonPreset = DisclosureAddonPreset(24,
        AddonPresets.MAIN_ADDON_HORIZONTAL_END_SPACER)
}
