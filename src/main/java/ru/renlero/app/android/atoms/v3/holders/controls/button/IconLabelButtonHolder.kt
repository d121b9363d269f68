/*
 * Renders an IconLabelButtonDTO onto an IconLabelButton. render sets the icon side and preset,
 * then reads background, title, subtitle and icon colors for the default, active and disabled
 * states from one style TypedArray. It binds the title, subtitle and icon onto mainView through
 * bindTitleSubtitleCell and finally sets the enabled state. bind returns a per-call holder factory
 * for one view.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import ru.renlero.seller_app.R
import android.graphics.Color
import app.button.IconLabelButton
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import ru.renlero.app.android.atoms.data.controls.button.IconLabelButtonDTO
import ru.renlero.app.android.atoms.data.controls.button.IconSide
import titlesubtitle.bindTitleSubtitleCell

public class IconLabelButtonHolder(view: IconLabelButton) : BaseCell<IconLabelButtonDTO, IconLabelButton>(view) {
    override fun render(valueDTO: IconLabelButtonDTO) {
        super.render(valueDTO)
        // Without an iconSide in the DTO, the icon sits at END.
        view.iconSide = valueDTO.iconSide ?: IconSide.END

        view.preset = valueDTO.preset ?: IconLabelButtonDTO.Preset.SIZE_400

        val styleResId = ButtonStyles.getButtonStyleRes(valueDTO.style)
        // Unset attributes fall back to the view's defaultBackgroundColor. The exception is
        // titleColorActive, which reuses titleColorDefault and so must be read after it.
        val ta = view.context.obtainStyledAttributes(styleResId, R.styleable.IconLabelButton)
        view.backgroundColorDefault = ta.getColor(
            R.styleable.IconLabelButton_defaultBackgroundColor,
            view.defaultBackgroundColor
        )
        view.backgroundColorActive = ta.getColor(
            R.styleable.IconLabelButton_activeBackgroundColor,
            view.defaultBackgroundColor
        )
        view.backgroundColorDisabled = ta.getColor(
            R.styleable.IconLabelButton_disabledBackgroundColor,
            view.defaultBackgroundColor
        )
        view.titleColorDefault = ta.getColor(
            R.styleable.IconLabelButton_defaultTitleColor,
            view.defaultBackgroundColor
        )
        view.titleColorActive = ta.getColor(
            R.styleable.IconLabelButton_activeTitleColor,
            view.titleColorDefault
        )
        view.titleColorDisabled = ta.getColor(
            R.styleable.IconLabelButton_disabledTitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDefault = ta.getColor(
            R.styleable.IconLabelButton_defaultSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorActive = ta.getColor(
            R.styleable.IconLabelButton_activeSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDisabled = ta.getColor(
            R.styleable.IconLabelButton_disabledSubtitleColor,
            view.defaultBackgroundColor
        )
        // The icon color starts from white when the style has no defaultIconColor. The disabled
        // and active colors then fall back to whatever iconColor ended up as.
        view.iconColor = ta.getColor(R.styleable.IconLabelButton_defaultIconColor, Color.WHITE)
        view.iconColorDisabled = ta.getColor(R.styleable.IconLabelButton_disabledIconColor, view.iconColor)
        view.iconColorActive = ta.getColor(R.styleable.IconLabelButton_activeIconColor, view.iconColor)
        // Recycle only after the final getColor.
        ta.recycle()
        view.mainView.bindTitleSubtitleCell(
            title = valueDTO.title,
            subtitle = valueDTO.subtitle,
            icon = valueDTO.icon
        )
        // A null enabled flag is treated as true.
        view.buttonState = toButtonState(valueDTO.enabled ?: true)
    }
}

internal fun bind(view: IconLabelButton): () -> IconLabelButtonHolder {
    val provider = { IconLabelButtonHolder(view) }
    return provider
}
