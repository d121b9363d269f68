/*
 * Large button variant that can switch to a gradient background built from a caller's colors. It
 * can also apply a custom text color that falls back to a theme color when disabled.
 * setGradientBackground writes the colors into layer 0 of gradientBackground, then installs
 * buttonBackground as the view background.
 */
package ru.renlero.android.uikit.view.atoms.buttons.usual

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.annotation.ColorInt
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.R

class LargeGradientButtonView: LargeButtonView {

    companion object{
        @JvmField
        val defaultValue: Int = 0
    }

    protected constructor(): super(null, null)

    private val gradientBackground: LayerDrawable by lazy {
        throw NullPointerException()
    }

    private val buttonBackground: StateListDrawable by lazy {
        throw NullPointerException()
    }

    private val disabledTextColor: Int by lazy {
        AppUtils.themeColor(R.attr.oz_semantic_text_quaternary, null)
        throw NullPointerException()
    }

    fun setCustomTextColor(@ColorInt color: Int) {
        // The first matching state set wins, so the disabled entry (negative state_enabled) must
        // precede WILD_CARD. A disabled button gets disabledTextColor; an enabled one gets color.
        // Text and subtext share this list.
        val customColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                StateSet.WILD_CARD
            ),
            intArrayOf(disabledTextColor, color)
        )
        setTextColor(customColorStateList)
        setSubtextColor(customColorStateList)
    }

    /**
     * Null, empty or one-element lists are ignored, and the current background stays.
     */
    fun setGradientBackground(colors: List<Int>?) {
        // A gradient needs at least two colors
        if (colors != null && colors.size > 1) {
            val intColors = colors.toIntArray()
            (gradientBackground.getDrawable(0) as? GradientDrawable)?.colors = intColors
            // If layer 0 is not a GradientDrawable, the colors are skipped, but buttonBackground
            // is still installed.
            background = buttonBackground
        }
    }

}
