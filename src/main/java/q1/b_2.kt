package q1

import androidx.core.graphics.Insets

/** Empty insets, for screens whose window gives none. */
object b_2 {
    val e: Insets = Insets.NONE
}
