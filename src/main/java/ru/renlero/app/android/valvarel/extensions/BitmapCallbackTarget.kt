package ru.renlero.app.android.valvarel.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import n4.c_2
import o4.d_2

/**
 * Glide target of the given size that passes each loaded bitmap to callback.
 */
internal class BitmapCallbackTarget(
    width: Int,
    height: Int,
    private val callback: (bitmap: Bitmap) -> (Unit),
) : c_2<Bitmap>(width, height) {
    override fun d(resource: Bitmap, transition: d_2<in Bitmap>?) {
        callback(resource)
    }
    /**
     * Placeholder drawables passed to h and j are ignored.
     */
    override fun h(placeholder: Drawable?) = Unit
    override fun j(placeholder: Drawable?) = Unit
}
