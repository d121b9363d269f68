/*
 * Describes a button with a required title, an optional subtitle and an optional indicator, plus
 * size, style and enabled state that default when left out. It extends Buttons with the
 * INDICATOR_LABEL_BUTTON type and passes its common settings up. Its Preset enum pairs each size
 * with one background wrapper setting and one indicator title-subtitle preset, which callers read
 * through the getters. It is Parcelable and annotated for a Moshi JSON adapter.
 */
package ru.renlero.app.android.atoms.data.controls.button

import backgroundwrapper.BackgroundWrapperPresets
import backgroundwrapper.BackgroundWrapperSettings
import com.squareup.moshi.JsonClass
import ui.indicator.IndicatorTitleSubtitlePresets
import ui.indicator.IndicatorTitleSubtitleWrapperPreset
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.data.indicator.Indicator

/**
 * Only preset, style and isEnabled have defaults, and an explicit null for any of them is kept as
 * null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class IndicatorLabelButtonDTO(
    val preset: Preset? = Preset.SIZE_400,
    val style: Style? = Style.ACTION_PRIMARY,
    val isEnabled: Boolean? = true,
    val title: CommonAtomLabel,
    val subtitle: CommonAtomLabel?,
    val indicator: Indicator?,
    override val common: CommonControlSettings?,
) : Buttons(
    type = DsAtomsType.INDICATOR_LABEL_BUTTON,
    common = common,
) {

    /**
     * Unlike the icon variant, each size carries a single main view preset rather than a start and
     * end pair, and this DTO has no iconSide property.
     */
    enum class Preset(
        private val backgroundWrapperSettings: BackgroundWrapperSettings,
        private val mainViewPreset: IndicatorTitleSubtitleWrapperPreset
    ) {

        SIZE_400(
            backgroundWrapperSettings = BackgroundWrapperPresets.size400,
            mainViewPreset = IndicatorTitleSubtitlePresets.SECONDARY_ALT,
        ),

        SIZE_500(
            backgroundWrapperSettings = BackgroundWrapperPresets.size500,
            mainViewPreset = IndicatorTitleSubtitlePresets.PRIMARY_COMPACT
        ),

        SIZE_600(
            backgroundWrapperSettings = BackgroundWrapperPresets.size600,
            mainViewPreset = IndicatorTitleSubtitlePresets.ALTERNATE_COMPACT
        ),

        SIZE_700(
            backgroundWrapperSettings = BackgroundWrapperPresets.size700,
            mainViewPreset = IndicatorTitleSubtitlePresets.LARGE_COMPACT
        );

        fun getBackgroundWrapperSettings(): BackgroundWrapperSettings = backgroundWrapperSettings

        fun getMainViewPreset(): IndicatorTitleSubtitleWrapperPreset = mainViewPreset
    }
}
