/*
 * Scales a bitmap so that its width exactly fills the output width, then shifts it vertically by
 * cropType, which crops any height that overflows the output. Equality, hash and the disk cache
 * key all combine a fixed ID with cropType, so transformations with the same crop type are
 * interchangeable for Glide's caches.
 */
package app.glide.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import ru.renlero.app.android.valvarel.glide.transformations.ImageTransformation
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Ширина не кропится и бьет по ширине
 */

class FitWidthCropHeight(
    private val cropType: ImageTransformation.FitWidthCropHeight.CropType
) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(outWidth, outHeight, config)
        val inWidth = toTransform.width
        val inHeight = toTransform.height

        val scale: Float
        val dx: Float
        val dy: Float
        val scaledWidth: Float
        val scaledHeight: Float

        // Example: a 200x400 source into a 100x100 output gives scale 0.5 and a drawn size of
        // 100x200, which is 100 px taller than the output.
        scale = outWidth.toFloat() / inWidth
        scaledWidth = inWidth * scale
        scaledHeight = inHeight * scale
        // No horizontal shift is needed, because the scaled width equals outWidth up to float
        // rounding.
        dx = 0f
        // the part of the height that does not fit is cut off on the side given by cropType
        dy = when (cropType) {
            ImageTransformation.FitWidthCropHeight.CropType.TOP -> 0f
            // For the 200 px drawing in a 100 px output, CENTER gives dy -50, cutting 50 px off
            // the top and the bottom, while BOTTOM gives dy -100 and keeps the lower part; a
            // drawing shorter than the output gets non-negative dy and leaves empty bands.
            ImageTransformation.FitWidthCropHeight.CropType.CENTER -> (outHeight - scaledHeight) * 0.5f
            ImageTransformation.FitWidthCropHeight.CropType.BOTTOM -> outHeight - scaledHeight
        }

        val left = dx
        val top = dy
        val right = left + scaledWidth
        val bottom = top + scaledHeight

        val destRect = RectF(left, top, right, bottom)

        // Drawing into destRect with a null source rect scales the whole source, and the filter
        // flag applies smoothing.
        Canvas(result).drawBitmap(toTransform, null, destRect, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FitWidthCropHeight
        return cropType == other.cropType
    }

    override fun hashCode(): Int {
        // Consistent with equals, which compares only cropType.
        return 31 * ID.hashCode() + cropType.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The key appends cropType's ordinal as four bytes, so reordering the CropType constants
        // changes every cache key.
        val radiusData = ByteBuffer.allocate(4).putInt(cropType.ordinal)
        // putInt advanced the position to 4, so the buffer is rewound; otherwise update would
        // consume no bytes from it.
        radiusData.position(0)
        messageDigest.update(radiusData)
    }

    companion object {
        const val ID = "ru.renlero.app.android.lib.glide.transformations.FitWidthCropHeight"
        val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
    }
}
