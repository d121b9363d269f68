package androidx.activity

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * The app's merged view helpers that its files call as `ViewHelpers.X(view, ...)`: finding child views,
 * showing and hiding views and reading resources through a view's context.
 */
object ViewHelpers {

    /** The view with [id] in the tree under [view] (the view itself included), or null. */
    @JvmStatic
    fun <T : View> findViewById(view: View, id: Int): T? = view.findViewById(id)

    /** Shows [view]. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] and frees its space. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The string resource [stringRes], formatted with [formatArgs]. */
    @JvmStatic
    fun getString(view: View, stringRes: Int, vararg formatArgs: Any?): String = view.context.getString(stringRes, *formatArgs)

    /** The colour resource [colorRes] as a colour int. */
    @JvmStatic
    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** The drawable resource [drawableRes]. */
    @JvmStatic
    fun getDrawable(view: View, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(view.context, drawableRes)

    /** The colour the theme attribute [attr] holds, as a colour state list. */
    @JvmStatic
    fun getAttrColorStateList(view: View, attr: Int): ColorStateList {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) {
            AppCompatResources.getColorStateList(view.context, value.resourceId) ?: ColorStateList.valueOf(value.data)
        } else {
            ColorStateList.valueOf(value.data)
        }
    }
}
