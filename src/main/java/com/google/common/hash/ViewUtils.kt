package com.google.common.hash

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** The app's merged view helpers (not Guava's) as its older views call them: theme colours and dp sizes. */
object ViewUtils {

    /**
     * The colour the theme attribute [attr] holds, in the form of a call with defaults: bit 2 of
     * [mask] gives a new [TypedValue], bit 4 resolves references ([resolveRefs] otherwise).
     */
    @JvmStatic
    fun themeColor(context: Context, attr: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int): Int {
        val value = if (mask and 2 != 0) TypedValue() else typedValue!!
        context.theme.resolveAttribute(attr, value, if (mask and 4 != 0) true else resolveRefs)
        return value.data
    }

    /** [dp] in pixels on [context]'s screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
