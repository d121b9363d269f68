/*
 * Implements ImageLoader by forwarding to two loaders: AppUtils.loadImage for ImageView targets
 * and ValvarelImages.loadImage for drawables delivered through a callback. The nested
 * DrawableCallback adapts the library's callback interface to a plain Kotlin function.
 */
package ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.valvarel.thumbnail.ValvarelImages
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import listeners.ImageLoadCallback as ImageCallback
import ru.renlero.app.android.atoms.common.ImageLoader
import ru.renlero.app.android.valvarel.glide.transformations.ImageTransformation
import ru.renlero.app.android.valvarel.image.ImageSize

class ValvarelImageLoader: ImageLoader {

    override fun loadImage(imageView: ImageView, url: String) {
        // Passes an explicit one-element list holding ImageTransformation.Default, unlike
        // loadInto, which calls the overload without a transformation list.
        AppUtils.loadImage(imageView, url, listOf(ImageTransformation.Default))
    }

    override fun loadDrawable(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        callback: Function1<in Drawable, Unit>
    ) {
        // The requested width and height are packed into an ImageSize, and the caller's function
        // is wrapped so it receives the loaded result.
        ValvarelImages.loadImage(
            context = context,
            url = url,
            callback = DrawableCallback(callback),
            size = ImageSize(width, height)
        )
    }

    override fun loadInto(imageView: ImageView, url: String) {
        AppUtils.loadImage(imageView, url)
    }


    class DrawableCallback(
        private val callback: Function1<in Drawable, Unit>
    ): ImageCallback {
        /**
         * Casts the untyped resource to Drawable and hands it to the wrapped function.
         */
        override fun onResourceReady(resource: Any?) {
            val drawable = resource as Drawable
            callback.invoke(drawable)
        }

        override fun onLoadFailed(e: Exception?) { }

    }
}
