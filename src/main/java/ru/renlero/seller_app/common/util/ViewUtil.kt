package ru.renlero.seller_app.common.util

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [id] resolved against this view's context (and its theme). */
@ColorInt
fun View.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** Takes the view out of the layout ([View.GONE]). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view ([View.VISIBLE]). */
fun View.show() {
    visibility = View.VISIBLE
}
