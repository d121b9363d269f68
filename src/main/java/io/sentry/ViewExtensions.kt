package io.sentry

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when [condition] holds, otherwise hides it and frees its space. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** A string resource read through the view's context. */
fun View.getString(@StringRes resId: Int): String = context.getString(resId)

/** A drawable resource read through the view's context, themed as the context is. */
fun View.getDrawableCompat(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
