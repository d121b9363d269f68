package z7

import android.database.Cursor
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.room.util.getColumnIndexOrThrow
import androidx.viewbinding.ViewBindings

/** The app's merged helpers for Room cursors, view lookups and Compose backgrounds. */
object a_2 {
    /** Index of the named column of a Room query cursor; a missing column throws. */
    @JvmStatic
    fun w0(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** The child view with this id under [root], or null (view binding lookup). */
    @JvmStatic
    fun m0(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    /** Fills the element's background with [color] in [shape]. */
    @JvmStatic
    fun L(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Fills the element's background with [color]. */
    @JvmStatic
    fun M(modifier: Modifier, color: Color): Modifier = modifier.background(color)

    /** Fills the element's background with [brush]. */
    @JvmStatic
    fun K(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
