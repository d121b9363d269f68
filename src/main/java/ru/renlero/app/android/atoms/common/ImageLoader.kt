/*
 * Loads images by URL in one of two ways: straight into an ImageView, or as a Drawable of a given
 * width and height passed to a callback.
 */
package ru.renlero.app.android.atoms.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {

    @Deprecated(
        "",
        ReplaceWith("loadDrawable(context: Context, url: String, width: Int, height: Int, callback: (Drawable) -> Unit)")
    )
    /**
     * Deprecated in favour of loadDrawable.
     */
    fun loadImage(imageView: ImageView, url: String)
    fun loadDrawable(context: Context, url: String, width: Int, height: Int, callback: (Drawable) -> Unit)

    fun loadInto(imageView: ImageView, url: String)
}
