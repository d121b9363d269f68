/*
 * Binds an indicator-label button DTO onto an IndicatorLabelButtonView. It sets the size preset
 * and resolves the DTO's style into a style resource. From that style it reads per-state
 * background, title and subtitle colors and two indicator preset ids, then sets the button state
 * and passes title, subtitle and indicator to ResultUtils.bind. Every attribute must be read
 * before attributes.recycle(), after which the TypedArray may not be used.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import android.content.res.TypedArray
import android.view.View
import app.button.IndicatorLabelButtonView
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import com.google.android.gms.internal.mlkit_vision_barcode.ResultUtils
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.controls.button.IndicatorLabelButtonDTO
import ru.renlero.seller_app.R

class IndicatorLabelButtonHolder(view: View) : BaseCell(view) {

    override fun bind(dto: AtomDTO) {
        // The cast throws ClassCastException for any other DTO type, so this holder must only
        // receive IndicatorLabelButtonDTO; it also smart-casts dto for the rest of the method.
        dto as IndicatorLabelButtonDTO

        super.bind(dto)

        (view as IndicatorLabelButtonView).apply {
            // A null preset falls back to SIZE_400.
            preset = dto.preset ?: IndicatorLabelButtonDTO.Preset.SIZE_400

            val buttonStyleRes = ButtonStyles.getButtonStyleRes(dto.style)
            val attributes: TypedArray = context.obtainStyledAttributes(
                buttonStyleRes,
                R.styleable.IndicatorLabelButton
            )
            backgroundColorDefault =
                attributes.getColor(R.styleable.IndicatorLabelButton_backgroundColorDefault, defaultBackgroundColor)
            backgroundColorActive =
                attributes.getColor(R.styleable.IndicatorLabelButton_backgroundColorActive, defaultBackgroundColor)
            backgroundColorDisabled =
                attributes.getColor(R.styleable.IndicatorLabelButton_backgroundColorDisabled, defaultBackgroundColor)
            titleColorDefault =
                attributes.getColor(R.styleable.IndicatorLabelButton_titleColorDefault, defaultBackgroundColor)
            // The active title color falls back to titleColorDefault, which was just read, so
            // these two assignments must keep their order; every other color here falls back to
            // the view's defaultBackgroundColor.
            titleColorActive =
                attributes.getColor(R.styleable.IndicatorLabelButton_titleColorActive, titleColorDefault)
            titleColorDisabled =
                attributes.getColor(R.styleable.IndicatorLabelButton_titleColorDisabled, defaultBackgroundColor)
            subTitleColorDefault =
                attributes.getColor(R.styleable.IndicatorLabelButton_subTitleColorDefault, defaultBackgroundColor)
            subTitleColorActive =
                attributes.getColor(R.styleable.IndicatorLabelButton_subTitleColorActive, defaultBackgroundColor)
            subTitleColorDisabled =
                attributes.getColor(R.styleable.IndicatorLabelButton_subTitleColorDisabled, defaultBackgroundColor)
            // getResourceId returns -1 for either preset when the style does not set that
            // attribute.
            indicatorPreset = attributes.getResourceId(R.styleable.IndicatorLabelButton_indicatorPreset, -1)
            indicatorDisabledPreset = attributes.getResourceId(R.styleable.IndicatorLabelButton_indicatorDisabledPreset, -1)
            attributes.recycle()

            // A null enabled flag binds as enabled, and BaseCell.toButtonState turns the boolean
            // into a button state.
            this.buttonState = BaseCell.toButtonState(dto.enabled ?: true)
            ResultUtils.bind(mainView, dto.title, dto.subtitle, dto.indicator)
        }
    }
}
