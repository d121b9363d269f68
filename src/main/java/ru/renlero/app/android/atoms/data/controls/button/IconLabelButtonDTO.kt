/*
 * Describes a button with a required title, an optional subtitle and an optional icon, plus size,
 * style, enabled state and icon side that fall back to defaults when left out. It extends Buttons
 * with the ICON_LABEL_BUTTON type and passes its common control settings up. The nested Preset
 * enum ties each size to one background wrapper setting and a pair of start and end wrapper
 * presets, which callers read through its getters. Instances are Parcelable and annotated for a
 * Moshi JSON adapter.
 */
package ru.renlero.app.android.atoms.data.controls.button

import backgroundwrapper.BackgroundWrapperPresets
import backgroundwrapper.BackgroundWrapperSettings
import com.squareup.moshi.JsonClass
import iconwrapper.WrapperPreset
import ui.wrapper.presets.WrapperPresets
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

/**
 * Defaults apply only when an argument is left out. Because preset, style, isEnabled and iconSide
 * are nullable, an explicit null is kept and reaches callers as null rather than as the default.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class IconLabelButtonDTO(
    val preset: Preset? = Preset.SIZE_400,
    val style: Style? = Style.ACTION_PRIMARY,
    val isEnabled: Boolean? = true,
    val title: CommonAtomLabel,
    val subtitle: CommonAtomLabel?,
    val icon: CommonAtomIcon?,
    val iconSide: IconSide? = IconSide.END,
    override val common: CommonControlSettings?,
) : Buttons(
    type = DsAtomsType.ICON_LABEL_BUTTON,
    common = common,
) {

    /**
     * Each size fixes its three settings when the constant is built. They stay private and are
     * read only through the getters below, so a new size must supply all three.
     */
    enum class Preset(
        private val backgroundWrapperSettings: BackgroundWrapperSettings,
        private val mainViewPresetStart: WrapperPreset,
        private val mainViewPresetEnd: WrapperPreset
    ) {

        SIZE_400(
            backgroundWrapperSettings = BackgroundWrapperPresets.size400,
            mainViewPresetStart = WrapperPresets.addonDisclosureTitlePresetK,
            mainViewPresetEnd = WrapperPresets.secondaryTitleDisclosurePresetG
        ),

        SIZE_500(
            backgroundWrapperSettings = BackgroundWrapperPresets.size500,
            mainViewPresetStart = WrapperPresets.addonDisclosureTitlePresetL,
            mainViewPresetEnd = WrapperPresets.defaultTitleAddonPresetH
        ),

        SIZE_600(
            backgroundWrapperSettings = BackgroundWrapperPresets.size600,
            mainViewPresetStart = WrapperPresets.addonDisclosureTitlePresetM,
            mainViewPresetEnd = WrapperPresets.defaultTitleAddonPresetI
        ),

        SIZE_700(
            backgroundWrapperSettings = BackgroundWrapperPresets.size700,
            mainViewPresetStart = WrapperPresets.addonDisclosureTitlePresetN,
            mainViewPresetEnd = WrapperPresets.defaultTitleAddonPresetJ
        );

        fun getBackgroundWrapperSettings(): BackgroundWrapperSettings = backgroundWrapperSettings

        fun getMainViewPresetStart(): WrapperPreset = mainViewPresetStart

        fun getMainViewPresetEnd(): WrapperPreset = mainViewPresetEnd

    }
}
