/*
 * Applies a style to a TextView, then enforces its font and line height. The style's fontFamily is
 * loaded through FontLoader, with a regular display font as the fallback. A lineHeight that
 * differs from the font's natural height is added as line spacing and split into top and bottom
 * padding.
 */
package app.ui.typography

import android.content.Context
import android.widget.TextView

import font.FontLoader

import ru.renlero.seller_app.R

object TextAppearanceUtils {

    // obtainStyledAttributes expects the attribute ids in ascending order
    val ATTRIBUTES = intArrayOf(R.attr.fontFamily, R.attr.lineHeight).apply { sort() }

    fun TextView.applyTextAppearance(context: Context, style: Int) {
        val typedArray = context.obtainStyledAttributes(style, ATTRIBUTES)
        // indexOf finds each id's slot, because the sort may reorder them.
        val fontFamily = typedArray.getResourceId(
            ATTRIBUTES.indexOf(R.attr.fontFamily),
            R.font.gt_eesti_pro_display_regular
        )
        val lineHeight = typedArray.getDimensionPixelSize(ATTRIBUTES.indexOf(R.attr.lineHeight), -1)

        setTextAppearance(style)

        typeface = FontLoader.load(fontFamily, context)
        if (lineHeight != -1) {
            val fontHeight = paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                val extra = lineHeight - fontHeight

                setLineSpacing((extra).toFloat(), 1.0f)
                // An odd extra puts the larger half on top: extra 5 gives top padding 3 and bottom
                // 2.
                setPadding(0, extra - (extra / 2), 0, extra / 2)
            }
        }

        typedArray.recycle()
    }
}
