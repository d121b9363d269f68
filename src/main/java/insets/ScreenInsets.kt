package insets

import androidx.core.graphics.Insets

/** The screen insets a composition sees when no screen provides its own: none. */
object ScreenInsets {
    val DEFAULT: Insets = Insets.NONE
}
