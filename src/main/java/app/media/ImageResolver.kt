package app.media

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Every method returns a non-null value, so a failure cannot surface as null.
 */
interface ImageResolver {
    fun getBounds(uri: Uri): BitmapFactory.Options
    fun decodeBitmap(uri: Uri): Bitmap
    fun openAssetFile(uri: Uri): AssetFileDescriptor
    fun getFileName(uri: Uri): String
    fun getMimeType(uri: Uri): String
}
