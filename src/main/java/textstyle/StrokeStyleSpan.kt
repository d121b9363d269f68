/*
 * A text span that switches a paint between fill and stroke drawing based on a DrawStyle. For a
 * stroke, it copies the width and the miter, maps the integer join and cap codes to Paint enums,
 * and clears any path effect.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.DrawStyle
import drawstyle.FillStyle
import drawstyle.StrokeStyle

internal class StrokeStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        paint ?: return

        when (style) {
            // Fill mode changes only the style, so stroke width, join and cap keep whatever values
            // the paint already had.
            FillStyle -> paint.style = Paint.Style.FILL
            is StrokeStyle -> {
                paint.style = Paint.Style.STROKE

                with(style) {
                    paint.strokeWidth = width
                    paint.strokeMiter = miter

                    // Codes 0, 1 and 2 pick a join; any other value, such as 5, falls back to
                    // MITER.
                    paint.strokeJoin = when (join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }

                    // Codes 0, 1 and 2 pick a cap; any other value falls back to BUTT.
                    paint.strokeCap = when (cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                }

                // Any path effect already set on the paint is removed, so strokes are drawn solid.
                paint.pathEffect = null
            }
        }
    }
}
