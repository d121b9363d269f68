/*
 * Renders a ButtonDTO onto a ButtonView. render picks a size preset and reads the state colors
 * from the style resource the DTO names. It then sets the enabled state and fills the title and
 * subtitle text, truncation, start-side icon addons and content descriptions. The top-level bind
 * returns a factory that makes a holder for one given view.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import ru.renlero.seller_app.R
import app.button.ButtonView
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO

public class ButtonHolder(view: ButtonView) : BaseCell<ButtonDTO, ButtonView>(view) {
    override fun render(valueDTO: ButtonDTO) {
        super.render(valueDTO)
        view.preset = valueDTO.preset ?: ButtonDTO.Preset.SIZE_400

        val styleResId = ButtonStyles.getButtonStyleRes(valueDTO.style)
        // Every color read below comes from this TypedArray, so all reads must finish before
        // recycle. When the style leaves an attribute unset, the view's defaultBackgroundColor is
        // the fallback.
        val ta = view.context.obtainStyledAttributes(styleResId, R.styleable.Button)
        view.backgroundColorDefault = ta.getColor(
            R.styleable.Button_defaultBackgroundColor,
            view.defaultBackgroundColor
        )

        // The current background is overwritten on every render with the default just read, before
        // buttonState is assigned further down.
        view.currentBackgroundColor = view.backgroundColorDefault

        view.backgroundColorActive = ta.getColor(
            R.styleable.Button_activeBackgroundColor,
            view.defaultBackgroundColor
        )
        view.backgroundColorDisabled = ta.getColor(
            R.styleable.Button_disabledBackgroundColor,
            view.defaultBackgroundColor
        )

        view.titleColorDefault = ta.getColor(
            R.styleable.Button_defaultTitleColor,
            view.defaultBackgroundColor
        )
        // This falls back to titleColorDefault, so it must stay after that assignment. A style
        // with only defaultTitleColor gives the active and default states the same title color.
        view.titleColorActive = ta.getColor(
            R.styleable.Button_activeTitleColor,
            view.titleColorDefault
        )
        view.titleColorDisabled = ta.getColor(
            R.styleable.Button_disabledTitleColor,
            view.defaultBackgroundColor
        )

        view.subTitleColorDefault = ta.getColor(
            R.styleable.Button_defaultSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorActive = ta.getColor(
            R.styleable.Button_activeSubtitleColor,
            view.defaultBackgroundColor
        )
        view.subTitleColorDisabled = ta.getColor(
            R.styleable.Button_disabledSubtitleColor,
            view.defaultBackgroundColor
        )
        ta.recycle()
        // A null isEnabled counts as enabled: null ?: true passes true to toButtonState.
        view.buttonState = toButtonState(valueDTO.isEnabled ?: true)

        val title = valueDTO.title
        view.titleText = title.text.toString()
        view.titleTruncatingMode = title.truncatingMode

        view.setTitleAddon(
            iconDTO = AppUtils.iconRes(view.context, title.icon),
            addonView = null,
            side = AddonSide.START,
        )
        view.mainView.mainView.contentDescription = title.testInfo?.contentDescription

        val subtitle = valueDTO.subtitle
        // Without a subtitle, the text and truncating mode both become null, and the subtitle
        // addon receives a null icon.
        view.subtitleText = subtitle?.text?.toString()
        view.subtitleTruncatingMode = subtitle?.truncatingMode

        view.setSubtitleAddon(
            iconDTO = AppUtils.iconRes(view.context, subtitle?.icon),
            addonView = null,
            side = AddonSide.START,
        )
        view.mainView.addonView.contentDescription = subtitle?.testInfo?.contentDescription
    }
}

/**
 * No holder is built here; each call of the returned lambda makes a new one over the same view.
 */
internal fun bind(view: ButtonView): () -> ButtonHolder {
    val provider = { ButtonHolder(view) }
    return provider
}
