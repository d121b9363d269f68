package ru.renlero.seller_app.core.ui.compose.widget

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The drawable resource id that this theme attribute points at in the current theme. */
@Composable
fun Int.attrToDrawableRes(): Int = resolveAttrResource(this)

/** The colour resource id that this theme attribute points at in the current theme. */
@Composable
fun Int.attrToColorRes(): Int = resolveAttrResource(this)

@Composable
private fun resolveAttrResource(attr: Int): Int {
    val value = TypedValue()
    LocalContext.current.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
