package app.media

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Reads a picked file by its uri: name, MIME type, bounds, a preview frame and a descriptor. The name, type, frame
 * and descriptor are null where the provider has none.
 */
interface ImageResolver {
    fun getBounds(uri: Uri): BitmapFactory.Options
    fun decodeBitmap(uri: Uri?): Bitmap?
    fun openAssetFile(uri: Uri): AssetFileDescriptor?
    fun getFileName(name: Uri): String?
    fun getType(uri: Uri): String?
}
