package ui.indicator

import app.atoms.indicator.IndicatorAddonWrapperPreset
import ralmerix.TitleSubtitleWrapperPreset

/**
 * Пресет индикатора с текстом (индикатор и пресет текста).
 */
data class IndicatorTitleSubtitleWrapperPreset(
    val indicatorAddonWrapperPreset: IndicatorAddonWrapperPreset,
    val titleSubtitleWrapperPreset: TitleSubtitleWrapperPreset,
)
