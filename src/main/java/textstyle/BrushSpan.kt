/*
 * A text span that sets a paint's alpha and a shader made from a Brush. The shader is built only
 * once the span has a size, and it is cached against that size.
 */
package textstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.foundation.text.Rounding
import androidx.compose.ui.graphics.Brush
import geometry.PackedValue
import util.AppComponentHolder

internal class BrushSpan(
    val brush: Brush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    var size: PackedValue = PackedValue.Unspecified

    private var cachedShader: Pair<PackedValue, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            // A NaN alpha leaves the paint's alpha as it is; otherwise alpha is clamped to 0..1
            // and scaled by 255, so 1.7 becomes 255.
            textPaint.alpha = Rounding.roundToInt(AppComponentHolder.clamp(alpha, 0F, 1F) * 255)
        }

        // While the size is Unspecified, the method returns early and leaves the paint's current
        // shader in place.
        val size = size.takeUnless { it == PackedValue.Unspecified } ?: return

        // Reuse the shader while the size has not changed
        val shader = cachedShader?.takeIf { it.first == size }?.second
            ?: brush.b(size.packedValue)
        textPaint.shader = shader
        // The size is stored with the shader, so the next call only rebuilds it when the size
        // differs.
        cachedShader = size to shader
    }

}
