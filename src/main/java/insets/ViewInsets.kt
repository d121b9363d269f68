package insets

import androidx.core.graphics.Insets

/** The insets a screen uses when its window gives none. */
object ViewInsets {
    val EMPTY: Insets = Insets.NONE
}
