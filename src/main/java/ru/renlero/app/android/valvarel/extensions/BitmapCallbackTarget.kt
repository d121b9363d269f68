/*
 * Adapts a Glide CustomTarget of the given width and height to a plain function. Each bitmap that
 * finishes loading is passed straight to the callback, and the transition argument is ignored.
 */
package ru.renlero.app.android.valvarel.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class BitmapCallbackTarget(
    width: Int,
    height: Int,
    private val callback: (bitmap: Bitmap) -> (Unit),
) : CustomTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }
    /**
     * Placeholder drawables passed to onLoadStarted and onLoadCleared are ignored.
     */
    override fun onLoadStarted(placeholder: Drawable?) = Unit
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
