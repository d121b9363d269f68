package ru.renlero.seller_app.common.util

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Takes the view out of the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

/** The colour [colorRes] in the theme of [view]'s context. */
@ColorInt
fun getColorCompat(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
