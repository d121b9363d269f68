/*
 * Draws a drawable inline in text and centres it vertically within the font's line. getSize
 * reserves the drawable's width plus both margins and copies the paint's font metrics, so the span
 * leaves the line height unchanged. draw shifts the image right by endMargin unless its side is
 * START.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import kotlin.math.abs

import ru.renlero.android.wrappers.telbetec.data.AddonSide

class AddonImageSpan(
    drawable: Drawable,
    val startMargin: Int,
    val endMargin: Int,
    val position: AddonSide,
) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        canvas.save()
        val newX = if (position != AddonSide.START) {
            x + endMargin
        } else {
            x
        }
        val font = paint.fontMetricsInt
        // Centres the drawable on the font's top-to-bottom extent. With top 0, font top -20,
        // bottom 6 and a 10-pixel drawable, transY is 0 + 13 - 5 = 8.
        val transY = top + (abs(font.top - font.bottom) / 2) - drawable.bounds.height() / 2
        canvas.translate(newX, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect: Rect = d.bounds
        fontMetricsInt?.let {
            val fmPaint = paint.fontMetricsInt
            fontMetricsInt.ascent = fmPaint.ascent
            fontMetricsInt.descent = fmPaint.descent
            fontMetricsInt.top = fmPaint.top
            fontMetricsInt.bottom = fmPaint.bottom
        }
        return rect.right + startMargin + endMargin
    }
}
