/*
 * Scales a bitmap so that its height exactly fills the output height, then places it horizontally
 * by cropType, which crops any width that overflows the output. Equality, hash and the disk cache
 * key all combine a fixed ID with cropType, so instances with the same crop type share cached
 * results.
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
 * Высота не кропится и бьет по высоте
 */
class FitHeightCropWidth(
    private val cropType: ImageTransformation.FitHeightCropWidth.CropType
) : BitmapTransformation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FitHeightCropWidth
        return cropType == other.cropType
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only cropType.
        return 31 * ID.hashCode() + cropType.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // cropType enters the key as its ordinal in four bytes, so reordering the enum constants
        // changes the cache keys.
        val radiusData = ByteBuffer.allocate(4).putInt(cropType.ordinal)
        // putInt leaves the position at 4; rewinding to 0 lets update read all four bytes, and
        // without it the ordinal would add nothing to the digest.
        radiusData.position(0)
        messageDigest.update(radiusData)
    }

    override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(outWidth, outHeight, config)
        val inHeight = toTransform.height
        val inWidth = toTransform.width
        // Example: an 800x200 source into a 300x100 output gives scale 0.5 and a drawn size of
        // 400x100, which is 100 px wider than the output.
        val scale = outHeight.toFloat() / inHeight
        val scaledWidth = scale * inWidth
        val scaledHeight = scale * inHeight

        // the part of the width that does not fit is cut off on the side given by cropType
        val left = when (cropType) {
            ImageTransformation.FitHeightCropWidth.CropType.LEFT -> 0f
            // For that 400 px drawing, CENTER gives left -50, cutting 50 px from each side, while
            // RIGHT gives -100; a drawing narrower than the output gets non-negative offsets and
            // leaves uncovered margins instead.
            ImageTransformation.FitHeightCropWidth.CropType.CENTER -> (outWidth - scaledWidth) / 2
            ImageTransformation.FitHeightCropWidth.CropType.RIGHT -> outWidth - scaledWidth
        }
        val top = 0f
        val right = left + scaledWidth
        val bottom = top + scaledHeight

        val destRect = RectF(left, top, right, bottom)

        // A null source rect draws the whole bitmap into destRect, and the filter flag smooths the
        // scaling.
        Canvas(result).drawBitmap(toTransform, null, destRect, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    companion object {
        const val ID = "ru.renlero.app.android.lib.glide.transformations.FitHeightCropWidth"
        val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
    }
}
