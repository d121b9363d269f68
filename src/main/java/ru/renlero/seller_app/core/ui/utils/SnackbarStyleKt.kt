package ru.renlero.seller_app.core.ui.utils

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.core.time.UiText
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import ru.renlero.seller_app.R

/**
 * Looks of the screens' snackbars: the accent one for plain messages, the default one for errors
 * (with an icon and a retry action). A fully shown snackbar stays until its action dismisses it.
 */
fun Snackbar.applyAccentStyle() {
    setBackgroundTint(colorOf(R.attr.colorPrimary))
    setTextColor(colorOf(R.attr.colorOnPrimary))
}

fun Snackbar.applyDefaultStyle(isFullyShown: Boolean) {
    setBackgroundTint(ContextCompat.getColor(context, R.color.oz_semantic_text_primary))
    setTextColor(ContextCompat.getColor(context, R.color.oz_semantic_text_primary_negative))
    duration = if (isFullyShown) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
}

/** Puts the drawable [iconRes], tinted with the theme colour [tintAttr], before the message. */
fun Snackbar.setIcon(@DrawableRes iconRes: Int, @AttrRes tintAttr: Int) {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return
    icon.setTintList(ColorStateList.valueOf(colorOf(tintAttr)))
    messageView()?.apply {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        compoundDrawablePadding = (12 * resources.displayMetrics.density).toInt()
    }
}

/** An action titled [text] in the theme colour [colorAttr]; [action] gets this snackbar. */
fun Snackbar.setAction2(text: UiText, @AttrRes colorAttr: Int, action: (Snackbar) -> Unit) {
    setAction(text.resolve(context), SnackbarActionListener(action, this))
    setActionTextColor(colorOf(colorAttr))
}

@ColorInt
private fun Snackbar.colorOf(@AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

private fun Snackbar.messageView(): TextView? =
    ((view as? ViewGroup)?.getChildAt(0) as? SnackbarContentLayout)?.messageView
