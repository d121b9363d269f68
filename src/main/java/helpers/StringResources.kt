package helpers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The app's merged colour helpers used by the theme: colours from ARGB literals and the relative
 * luminance the ripple theme compares against 0.5.
 */
object StringResources {

    /** ARGB literal above Int.MAX_VALUE, passed as Long (0xAARRGGBB). */
    fun colorOf(argb: Long): Color = Color(argb)

    /** ARGB literal that fits in an Int. */
    fun colorOfInt(argb: Int): Color = Color(argb)

    /** Relative luminance of the colour, 0 (darkest) to 1 (lightest). */
    fun luminance(color: Color): Float = color.luminance()
}
