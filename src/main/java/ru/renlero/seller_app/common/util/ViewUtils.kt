package ru.renlero.seller_app.common.util

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** View helpers of the hand-bound PIN views (PinPadView, PinIndicatorView). */
object ViewUtils {

    /** The colour the view's theme gives [attr], as a state list. */
    @JvmStatic
    fun colorStateListFromAttr(view: View, @AttrRes attr: Int): ColorStateList {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) {
            ContextCompat.getColorStateList(view.context, value.resourceId)!!
        } else {
            ColorStateList.valueOf(value.data)
        }
    }

    /** The colour resource [res] as a state list. */
    @JvmStatic
    fun colorStateListFromRes(view: View, @ColorRes res: Int): ColorStateList =
        ContextCompat.getColorStateList(view.context, res)!!

    /** Makes the view take clicks and focus before a listener is set on it. */
    @JvmStatic
    fun prepareClickable(view: View) {
        view.isClickable = true
        view.isFocusable = true
    }
}
