package androidx.activity

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * The app's merged view helpers that its files call as `r_2.X(view, ...)`: finding child views,
 * showing and hiding views and reading resources through a view's context.
 */
object r_2 {

    /** The view with [id] in the tree under [view] (the view itself included), or null. */
    @JvmStatic
    fun <T : View> U(view: View, id: Int): T? = view.findViewById(id)

    /** Shows [view]. */
    @JvmStatic
    fun a1(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] and frees its space. */
    @JvmStatic
    fun Y0(view: View) {
        view.visibility = View.GONE
    }

    /** The string resource [stringRes], formatted with [formatArgs]. */
    @JvmStatic
    fun n0(view: View, stringRes: Int, vararg formatArgs: Any?): String = view.context.getString(stringRes, *formatArgs)

    /** The colour resource [colorRes] as a colour int. */
    @JvmStatic
    fun e0(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** The drawable resource [drawableRes]. */
    @JvmStatic
    fun i0(view: View, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(view.context, drawableRes)

    /** The colour the theme attribute [attr] holds, as a colour state list. */
    @JvmStatic
    fun f0(view: View, attr: Int): ColorStateList {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) {
            AppCompatResources.getColorStateList(view.context, value.resourceId) ?: ColorStateList.valueOf(value.data)
        } else {
            ColorStateList.valueOf(value.data)
        }
    }
}
