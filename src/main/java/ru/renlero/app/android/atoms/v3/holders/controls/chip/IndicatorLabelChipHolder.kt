/*
 * Binds an IndicatorLabelChipDTO onto an IndicatorLabelChipView. After the base bind it sets
 * indicator type and size preset with defaults, picks one of two chip styles, and reads per-state
 * background, border, title and subtitle colors plus two indicator preset ids from that style. It
 * then sets the chip state and passes title, subtitle and indicator to ResultUtils.bind. The
 * attributes go through the IndicatorLabelChip styleable with ilchip_-prefixed names, but they
 * come from the same Chip_* styles that ChipHolder uses.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.chip

import android.content.res.TypedArray
import chip.IndicatorLabelChipView
import com.google.android.gms.internal.mlkit_vision_barcode.ResultUtils
import ru.renlero.android.wrappers.main.chip.ChipState
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.controls.chip.IndicatorLabelChipDTO
import ru.renlero.app.android.atoms.data.controls.chip.Style
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class IndicatorLabelChipHolder : AtomV3 {
    constructor(view: IndicatorLabelChipView) : super(view)

    override fun bind(dto: AtomDTO) {
        // The cast throws ClassCastException for any other DTO type and smart-casts dto for the
        // rest of the method.
        dto as IndicatorLabelChipDTO

        super.bind(dto)
        (view as IndicatorLabelChipView).apply {
            // Null values fall back to the INDICATOR type and the SIZE_500 preset.
            indicatorType = dto.indicatorType ?: IndicatorLabelChipDTO.IndicatorType.INDICATOR
            chipPreset = dto.preset ?: IndicatorLabelChipDTO.Preset.SIZE_500

            // Only NEUTRAL_SECONDARY selects the neutral style; every other value, null included,
            // selects Chip_AspectPrimary.
            val chipStyleRes =
                if (dto.style == Style.NEUTRAL_SECONDARY) R.style.Chip_NeutralSecondary else R.style.Chip_AspectPrimary
            val attributes: TypedArray = context.obtainStyledAttributes(
                chipStyleRes,
                R.styleable.IndicatorLabelChip
            )
            backgroundColorEnabled =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_backgroundColorEnabled,
                    defaultBackgroundColor
                )
            // The current background is seeded right after the enabled color is read, and the
            // current border likewise after chipBorderColor. Moving either seed line above its
            // source would copy a stale value from an earlier bind.
            currentBackgroundColor = backgroundColorEnabled
            backgroundColorActive =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_backgroundColorActive,
                    defaultBackgroundColor
                )
            backgroundColorDisabled =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_backgroundColorDisabled,
                    defaultBackgroundColor
                )
            backgroundColorSelected =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_backgroundColorSelected,
                    defaultBackgroundColor
                )
            chipBorderColor =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_chipBorderColor,
                    defaultBackgroundColor
                )
            currentBorderColor = chipBorderColor
            chipBorderColorActive =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_chipBorderColorActive,
                    defaultBackgroundColor
                )
            chipBorderColorSelected =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_chipBorderColorSelected,
                    defaultBackgroundColor
                )
            titleColorDefault =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_titleColorDefault,
                    defaultBackgroundColor
                )
            // Title state colors fall back to titleColorDefault, the subtitle default falls back
            // to the title default, and the other subtitle colors fall back to
            // subTitleColorDefault. A style that sets only ilchip_titleColorDefault therefore
            // gives all eight title and subtitle colors that value.
            titleColorActive =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_titleColorActive,
                    titleColorDefault
                )
            titleColorDisabled =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_titleColorDisabled,
                    titleColorDefault
                )
            titleColorSelected =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_titleColorSelected,
                    titleColorDefault
                )
            subTitleColorDefault =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_subTitleColorDefault,
                    titleColorDefault
                )
            subTitleColorActive =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_subTitleColorActive,
                    subTitleColorDefault
                )
            subTitleColorDisabled =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_subTitleColorDisabled,
                    subTitleColorDefault
                )
            subTitleColorSelected =
                attributes.getColor(
                    R.styleable.IndicatorLabelChip_ilchip_subTitleColorSelected,
                    subTitleColorDefault
                )
            // getResourceId returns -1 for either preset when the style does not set that
            // attribute.
            indicatorPreset = attributes.getResourceId(R.styleable.IndicatorLabelChip_ilchip_indicatorPreset, -1)
            indicatorDisabledPreset = attributes.getResourceId(R.styleable.IndicatorLabelChip_ilchip_indicatorDisabledPreset, -1)
            // Every attribute has been read by this point; the TypedArray may not be used after
            // recycle.
            attributes.recycle()

            // A null state binds as ENABLED.
            chipState = dto.state ?: ChipState.ENABLED

            ResultUtils.bind(mainView, dto.title, dto.subtitle, dto.indicator)
        }
    }
}
