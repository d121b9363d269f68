package ru.renlero.seller_app.common.util

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [id] resolved against this view's context (and its theme). */
@ColorInt
fun View.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
