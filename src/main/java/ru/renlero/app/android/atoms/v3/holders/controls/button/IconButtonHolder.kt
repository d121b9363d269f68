/*
 * Renders an IconButtonDTO onto an IconButton. It sets the size preset, the icon resource and the
 * background and icon colors from the chosen style, then the enabled state. bind supplies a
 * factory that builds a holder over the given view.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import ru.renlero.seller_app.R
import android.graphics.Color
import app.button.IconButton
import app.ui.buttonstyle.ButtonStyles
import app.cell.ui.BaseCell
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.app.android.atoms.data.controls.button.IconButtonDTO

public class IconButtonHolder(view: IconButton) : BaseCell<IconButtonDTO, IconButton>(view) {
    override fun render(valueDTO: IconButtonDTO) {
        super.render(valueDTO)
        view.preset = valueDTO.preset ?: IconButtonDTO.Preset.SIZE_400
        view.icon = AppUtils.iconRes(view.context, valueDTO.icon.icon)

        val styleResId = ButtonStyles.getButtonStyleRes(valueDTO.style)
        val ta = view.context.obtainStyledAttributes(styleResId, R.styleable.IconButton)
        view.backgroundColorDefault =
            ta.getColor(R.styleable.IconButton_defaultBackgroundColor, view.defaultBackgroundColor)
        view.backgroundColorActive = ta.getColor(R.styleable.IconButton_activeBackgroundColor, view.defaultBackgroundColor)
        view.backgroundColorDisabled = ta.getColor(R.styleable.IconButton_disabledBackgroundColor, view.defaultBackgroundColor)

        // Icon colors default to white. The disabled and active reads fall back to iconColor, so
        // they must stay after it. A style that sets only defaultIconColor uses that one color in
        // all three states.
        view.iconColor = ta.getColor(R.styleable.IconButton_defaultIconColor, Color.WHITE)
        view.iconColorDisabled = ta.getColor(R.styleable.IconButton_disabledIconColor, view.iconColor)
        view.iconColorActive = ta.getColor(R.styleable.IconButton_activeIconColor, view.iconColor)
        ta.recycle()
        // A null enabled flag means enabled.
        view.buttonState = toButtonState(valueDTO.enabled ?: true)
    }
}

internal fun bind(view: IconButton): () -> IconButtonHolder {
    val provider = { IconButtonHolder(view) }
    return provider
}
