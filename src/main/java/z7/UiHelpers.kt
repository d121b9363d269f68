package z7

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.viewbinding.ViewBindings

/** The app's merged helpers for view lookups and Compose backgrounds. */
object UiHelpers {
    /** The child view with this id under [root], or null (view binding lookup). */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    /** Fills the element's background with [color] in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Fills the element's background with [color]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Color): Modifier = modifier.background(color)

    /** Fills the element's background with [brush]. */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
