/*
 * Renders an UncontainedIconLabelButtonDTO onto its view with the same steps as
 * IconLabelButtonHolder, minus the background colors. render sets the icon side and preset, then
 * reads the title, subtitle and icon colors for the default, active and disabled states from the
 * chosen style. It binds the title, subtitle and icon through bindTitleSubtitleCell, then sets the
 * enabled state.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import ru.renlero.seller_app.R
import android.graphics.Color
import app.button.UncontainedIconLabelButtonView
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import ru.renlero.app.android.atoms.data.controls.button.IconSide
import ru.renlero.app.android.atoms.data.controls.button.UncontainedIconLabelButtonDTO
import titlesubtitle.bindTitleSubtitleCell

public class UncontainedIconLabelButtonHolder(view: UncontainedIconLabelButtonView) :
    BaseCell<UncontainedIconLabelButtonDTO, UncontainedIconLabelButtonView>(view) {
    override fun render(valueDTO: UncontainedIconLabelButtonDTO) {
        super.render(valueDTO)
        // iconSide defaults to END when the DTO leaves it null.
        view.iconSide = valueDTO.iconSide ?: IconSide.END

        view.preset = valueDTO.preset ?: UncontainedIconLabelButtonDTO.Preset.SIZE_400

        val styleResId = ButtonStyles.getButtonStyleRes(valueDTO.style)
        val ta = view.context.obtainStyledAttributes(styleResId, R.styleable.UncontainedIconLabelButton)
        // Title and subtitle colors fall back to defaultBackgroundColor when unset, except
        // titleColorActive, which copies titleColorDefault.
        view.titleColorDefault = ta.getColor(
            R.styleable.UncontainedIconLabelButton_defaultTitleColor,
            view.defaultBackgroundColor
        )
        view.titleColorActive = ta.getColor(
            R.styleable.UncontainedIconLabelButton_activeTitleColor,
            view.titleColorDefault
        )
        view.titleColorDisabled = ta.getColor(
            R.styleable.UncontainedIconLabelButton_disabledTitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDefault = ta.getColor(
            R.styleable.UncontainedIconLabelButton_defaultSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorActive = ta.getColor(
            R.styleable.UncontainedIconLabelButton_activeSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDisabled = ta.getColor(
            R.styleable.UncontainedIconLabelButton_disabledSubtitleColor,
            view.defaultBackgroundColor
        )
        // A style with defaultIconColor but no disabled or active icon color gives all three
        // states that one color; a style with none of them makes all three white.
        view.iconColor = ta.getColor(R.styleable.UncontainedIconLabelButton_defaultIconColor, Color.WHITE)
        view.iconColorDisabled = ta.getColor(R.styleable.UncontainedIconLabelButton_disabledIconColor, view.iconColor)
        view.iconColorActive = ta.getColor(R.styleable.UncontainedIconLabelButton_activeIconColor, view.iconColor)
        ta.recycle()
        view.mainView.bindTitleSubtitleCell(
            title = valueDTO.title,
            subtitle = valueDTO.subtitle,
            icon = valueDTO.icon
        )
        // A null isEnabled counts as enabled.
        view.buttonState = toButtonState(valueDTO.isEnabled ?: true)
    }
}

/**
 * Each call of the returned lambda builds a new holder over the same view.
 */
internal fun bind(view: UncontainedIconLabelButtonView): () -> UncontainedIconLabelButtonHolder {
    val provider = { UncontainedIconLabelButtonHolder(view) }
    return provider
}
