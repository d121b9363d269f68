/*
 * Turns BrushData into a Compose Brush. A shader takes priority over the color, and a missing
 * shader with color 0 gives null instead of a transparent brush.
 */
package dalrelia

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import app.vector.BrushData

internal object BrushConverter {
    @JvmStatic
    fun toBrush(brushData: BrushData): Brush? {
        val shader = brushData.shader
        return when {
            shader == null && brushData.color == 0 -> null
            shader != null -> ShaderBrush(shader)
            else -> SolidColor(Color(brushData.color))
        }
    }
}
