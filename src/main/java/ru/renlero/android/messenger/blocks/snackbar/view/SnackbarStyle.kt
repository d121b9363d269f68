/*
 * Holds a context and two values shared by every instance, used to style snackbar text: the
 * attribute ids for reading text appearance, and a default text size in pixels computed once when
 * the class loads.
 */
package ru.renlero.android.messenger.blocks.snackbar.view

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import ru.renlero.seller_app.R

internal class SnackbarStyle(
    public val context: Context
) {
    /**
     * After sorting, a TypedArray index matches an id's position in the sorted styleAttributes,
     * not the order listed in the source, so look indices up in the sorted array.
     */
    companion object {
        // Sorted so it can be used with obtainStyledAttributes.
        @JvmField
        val styleAttributes: IntArray = intArrayOf(
            android.R.attr.fontFamily,
            android.R.attr.fontFeatureSettings,
            android.R.attr.letterSpacing,
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            R.attr.fontWeight
        ).apply { sort() }

        /**
         * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 12 sp is scaled by system density and font
         * scale; for example, density 2 with font scale 1 gives 24 px. It uses system metrics, not
         * the context's.
         */
        @JvmField
        val textSizePx: Float = TypedValue.applyDimension(2, 12.0f, Resources.getSystem().displayMetrics)
    }
}
