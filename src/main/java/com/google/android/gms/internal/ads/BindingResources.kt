package com.google.android.gms.internal.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * The view-binding helpers: the binding's context, and strings, colours and sizes read through it.
 */
object BindingResources {

    /** The context of the binding's root view. */
    @JvmStatic
    fun contextOf(binding: ViewBinding): Context = binding.root.context

    /** The string [stringRes], formatted with [formatArgs], read through the binding's view. */
    @JvmStatic
    fun getString(binding: ViewBinding, stringRes: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) contextOf(binding).getString(stringRes) else contextOf(binding).getString(stringRes, *formatArgs)

    /** The colour resource [colorRes] as a colour state list, read through the binding's view. */
    @JvmStatic
    fun getColorStateList(binding: ViewBinding, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(contextOf(binding), colorRes)

    /** The string [stringRes], formatted with [formatArgs], read through [view]. */
    @JvmStatic
    fun getString(view: View, stringRes: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) view.context.getString(stringRes) else view.context.getString(stringRes, *formatArgs)

    /** The colour resource [colorRes] as a colour state list, read through [view]. */
    @JvmStatic
    fun getColorStateList(view: View, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(view.context, colorRes)

    /** The dimension resource [dimenRes] in whole pixels, read through the binding's view. */
    @JvmStatic
    fun getDimensionPixelSize(binding: ViewBinding, dimenRes: Int): Int = contextOf(binding).resources.getDimensionPixelSize(dimenRes)

    /**
     * The colour the theme attribute [attr] holds, resolved into [typedValue] (following references
     * when [resolveRefs]); bit 2 of [mask] stands for a fresh TypedValue and bit 4 for resolving
     * references, the defaults of a call that leaves them out.
     */
    @JvmStatic
    fun themeColor(binding: ViewBinding, attr: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int): Int {
        val value = if (mask and 2 != 0 || typedValue == null) TypedValue() else typedValue
        val resolve = if (mask and 4 != 0) true else resolveRefs
        val context = contextOf(binding)
        context.theme.resolveAttribute(attr, value, resolve)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
