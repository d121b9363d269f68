/*
 * Maps a design-system button Style to the Android style resource used to theme that button.
 */
package app.ui.buttonstyle

import androidx.annotation.StyleRes
import ru.renlero.app.android.atoms.data.controls.button.Style
import ru.renlero.seller_app.R

object ButtonStyles {

    @JvmStatic
    @StyleRes
    fun getButtonStyleRes(style: Style?): Int {
        // A null style, and any Style without its own branch, falls back to Button_ActionPrimary.
        return when (style) {
            Style.ACTION_SECONDARY -> R.style.Button_ActionSecondary
            Style.ACTION_TERTIARY -> R.style.Button_ActionTertiary
            Style.ACCENT_PRIMARY -> R.style.Button_AccentPrimary
            Style.ACCENT_SECONDARY -> R.style.Button_AccentSecondary
            Style.NEUTRAL_SECONDARY -> R.style.Button_NeutralSecondary
            Style.NEUTRAL_TERTIARY -> R.style.Button_NeutralTertiary
            Style.NEGATIVE_SECONDARY -> R.style.Button_NegativeSecondary
            Style.TRANSPARENT -> R.style.Button_Transparent
            Style.APPLE -> R.style.Button_Apple
            Style.GOSUSLUGI -> R.style.Button_Gosuslugi
            else -> R.style.Button_ActionPrimary
        }
    }

}
