/*
 * A replacement span that draws a 2px stroke across the whole canvas width at the midpoint of top
 * and bottom; for example, top 0 and bottom 40 give y 20.
 */
package ui.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

internal class CenterLineSpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = 0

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
        val heightOfText = (top + bottom) / 2F
        // Mutates the caller's paint, so the stroke style and width stay set after drawing.
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        canvas.drawLine(0F, heightOfText, canvas.width.toFloat(), heightOfText, paint)
    }
}
