/*
 * Renders an UncontainedButtonDTO onto an UncontainedButtonView. Unlike the contained buttons,
 * render reads no background colors; only the title and subtitle colors for the default, active
 * and disabled states come from the style. The title and subtitle content are bound separately
 * through TitleSubtitleBinder, and then the enabled state is set. bind returns a factory lambda
 * for one view.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import ru.renlero.seller_app.R
import app.button.UncontainedButtonView
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO
import ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle.TitleSubtitleBinder

public class UncontainedButtonHolder(view: UncontainedButtonView) :
    BaseCell<UncontainedButtonDTO, UncontainedButtonView>(view) {
    override fun render(valueDTO: UncontainedButtonDTO) {
        super.render(valueDTO)
        view.preset = valueDTO.preset ?: UncontainedButtonDTO.Preset.SIZE_400

        val styleResId = ButtonStyles.getButtonStyleRes(valueDTO.style)
        // Unset colors fall back to the view's defaultBackgroundColor. titleColorActive instead
        // falls back to titleColorDefault, so the order of those two reads matters.
        val ta = view.context.obtainStyledAttributes(styleResId, R.styleable.UncontainedButton)

        view.titleColorDefault = ta.getColor(
            R.styleable.UncontainedButton_defaultTitleColor,
            view.defaultBackgroundColor
        )
        view.titleColorActive = ta.getColor(
            R.styleable.UncontainedButton_activeTitleColor,
            view.titleColorDefault
        )
        view.titleColorDisabled = ta.getColor(
            R.styleable.UncontainedButton_disabledTitleColor,
            view.defaultBackgroundColor
        )

        view.subTitleColorDefault = ta.getColor(
            R.styleable.UncontainedButton_defaultSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorActive = ta.getColor(
            R.styleable.UncontainedButton_activeSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDisabled = ta.getColor(
            R.styleable.UncontainedButton_disabledSubtitleColor,
            view.defaultBackgroundColor
        )
        // Every getColor call above must run before this recycle.
        ta.recycle()

        TitleSubtitleBinder.bindTitle(view.mainView, valueDTO.title)
        TitleSubtitleBinder.bindSubtitle(view.mainView, valueDTO.subtitle)
        // A null isEnabled means enabled.
        view.buttonState = toButtonState(valueDTO.isEnabled ?: true)
    }
}

internal fun bind(view: UncontainedButtonView): () -> UncontainedButtonHolder {
    val provider = { UncontainedButtonHolder(view) }
    return provider
}
