/*
 * Fits a bitmap inside the requested output size and centres it on a new output-sized bitmap taken
 * from Glide's bitmap pool. The result is wrapped as a pool-backed resource, and its disk cache
 * key depends only on a fixed ID.
 */
package app.glide.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.CenterInside
import imageload.Key
import imageload.Transformation
import java.security.MessageDigest

class CropOnCustomColorTransform : Transformation<Bitmap> {

    override fun transform(
            context: f_2,
            resource: Resource<Bitmap>,
            outWidth: Int,
            outHeight: Int
    ): Resource<Bitmap> {
        // CenterInside keeps the aspect ratio, so one or both sides may come out smaller than the
        // target.
        val scaled = CenterInside().transform(context, resource, outWidth, outHeight).get()
        val pool = Glide.get(context).bitmapPool
        val inOptBmp = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(inOptBmp).apply {
            drawColor(Color.TRANSPARENT)
        }
        // The offsets split the leftover space evenly: a 100x100 image on a 200x100 target is
        // drawn at x=50, y=0.
        canvas.drawBitmap(scaled, (outWidth - scaled.width) / 2f, (outHeight - scaled.height) / 2f, null)
        return BitmapResource.obtain(inOptBmp, pool) as Resource<Bitmap>
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every instance writes the same bytes, so all instances share one disk cache key.
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "ru.renlero.app.android.glide.transformations.CropOnCustomColorTransform"
    }
}
