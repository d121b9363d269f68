/*
 * Renders a DataButtonDTO onto a DataButtonView. Besides background, title and subtitle colors,
 * render also reads default, active and disabled colors for the data text and data background from
 * the same style. AppHelpers.t receives the mainView, title, subtitle and icon after all colors
 * are set, and the enabled state is assigned last. bind returns a lambda that creates a new holder
 * for the given view on each call.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import ru.renlero.seller_app.R
import app.button.DataButtonView
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.app.android.atoms.data.controls.button.DataButtonDTO

public class DataButtonHolder(view: DataButtonView) : BaseCell<DataButtonDTO, DataButtonView>(view) {
    override fun render(valueDTO: DataButtonDTO) {
        super.render(valueDTO)

        // Content is centered unless the DTO explicitly sets contentCentered to false; null counts
        // as true. The default preset here is SIZE_500, while the other holders in this package
        // default to SIZE_400.
        view.contentCentered = valueDTO.contentCentered ?: true
        view.preset = valueDTO.preset ?: DataButtonDTO.Preset.SIZE_500

        val styleResId = ButtonStyles.getButtonStyleRes(valueDTO.style)
        // Unset attributes fall back to the view's defaultBackgroundColor. The exception is
        // titleColorActive, which falls back to titleColorDefault and so must be read after it.
        val ta = view.context.obtainStyledAttributes(styleResId, R.styleable.DataButton)

        view.backgroundColorDefault = ta.getColor(
            R.styleable.DataButton_defaultBackgroundColor,
            view.defaultBackgroundColor
        )
        view.backgroundColorActive = ta.getColor(
            R.styleable.DataButton_activeBackgroundColor,
            view.defaultBackgroundColor
        )
        view.backgroundColorDisabled = ta.getColor(
            R.styleable.DataButton_disabledBackgroundColor,
            view.defaultBackgroundColor
        )

        view.titleColorDefault = ta.getColor(
            R.styleable.DataButton_defaultTitleColor,
            view.defaultBackgroundColor
        )
        view.titleColorActive = ta.getColor(
            R.styleable.DataButton_activeTitleColor,
            view.titleColorDefault
        )
        view.titleColorDisabled = ta.getColor(
            R.styleable.DataButton_disabledTitleColor,
            view.defaultBackgroundColor
        )

        view.subTitleColorDefault = ta.getColor(
            R.styleable.DataButton_defaultSubTitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorActive = ta.getColor(
            R.styleable.DataButton_activeSubTitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDisabled = ta.getColor(
            R.styleable.DataButton_disabledSubTitleColor,
            view.defaultBackgroundColor
        )

        view.dataTextColorDefault = ta.getColor(
            R.styleable.DataButton_defaultDataTextColor,
            view.defaultBackgroundColor
        )
        view.dataTextColorActive = ta.getColor(
            R.styleable.DataButton_activeDataTextColor,
            view.defaultBackgroundColor
        )
        view.dataTextColorDisabled = ta.getColor(
            R.styleable.DataButton_disabledDataTextColor,
            view.defaultBackgroundColor
        )

        view.dataBackgroundColorDefault = ta.getColor(
            R.styleable.DataButton_defaultDataBackgroundColor,
            view.defaultBackgroundColor
        )
        view.dataBackgroundColorActive = ta.getColor(
            R.styleable.DataButton_activeDataBackgroundColor,
            view.defaultBackgroundColor
        )
        view.dataBackgroundColorDisabled = ta.getColor(
            R.styleable.DataButton_disabledDataBackgroundColor,
            view.defaultBackgroundColor
        )
        // Recycling must come after the last getColor call on this TypedArray.
        ta.recycle()

        AppHelpers.t(
            view.mainView,
            valueDTO.title,
            valueDTO.subtitle,
            valueDTO.icon,
        )
        // A null isEnabled is treated as enabled.
        view.buttonState = toButtonState(valueDTO.isEnabled ?: true)
    }
}

internal fun bind(view: DataButtonView): () -> DataButtonHolder {
    val provider = { DataButtonHolder(view) }
    return provider
}
