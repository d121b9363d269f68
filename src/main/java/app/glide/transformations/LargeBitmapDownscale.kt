package app.glide.transformations

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class LargeBitmapDownscale : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return if (toTransform.byteCount >= LIMIT) { // малые изображения не трогаем, чтобы не тратить время на создание
            // Keeps as many rows as fit in LIMIT at the source row size, at least 1. For example,
            // rowBytes 40000 gives 104857600 / 40000 = 2621 rows.
            val newHeight = (LIMIT / toTransform.rowBytes).let {
                if (it < 1) {
                    1
                } else {
                    it
                }
            }
            // The width follows the outWidth:outHeight ratio, not the source's, and is at least 1.
            val newWidth = (outWidth * (newHeight.toDouble() / outHeight)).toInt().let {
                if (it < 1) {
                    1
                } else {
                    it
                }
            }
            // The source goes back to the pool through the caller once the scaled copy is
            // returned; only the copy is returned.
            return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, true)
        } else {
            toTransform
        }
    }
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is fixed, so every instance maps to the same cache entry, consistent with
        // type-only equality.
        messageDigest.update("d".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        return other is LargeBitmapDownscale
    }

    override fun hashCode(): Int {
        return "d".hashCode()
    }
    private companion object {
        const val LIMIT = 100 * 1024 * 1024 // До 100 mb байт на байтбуффер изображения.
    }
}
