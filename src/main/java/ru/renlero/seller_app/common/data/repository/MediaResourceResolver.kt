/*
 * Resolves content URIs into MIME types, preview frames, image bounds and file descriptors through
 * the Context's ContentResolver or Android media classes. Each call opens and closes its own
 * resources, and nothing is cached between calls.
 */
package ru.renlero.seller_app.common.data.repository

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.media.ImageResolver
import okhttp3.m_2

class MediaResourceResolver(
    private val context: Context,
) : ImageResolver {

    override fun getFileName(name: Uri): String? = m_2.f(context, name)

    override fun getType(uri: Uri): String? {
        return context.contentResolver.getType(uri)
    }

    /**
     * The finally block releases the retriever even when setDataSource throws, and the exception
     * still propagates to the caller.
     */
    override fun decodeBitmap(uri: Uri?): Bitmap? {
        val mdata = MediaMetadataRetriever()
        try {
            mdata.setDataSource(context, uri)
            return mdata.frameAtTime
        } finally {
            mdata.release()
        }
    }

    /**
     * inJustDecodeBounds makes decoding fill outWidth, outHeight and outMimeType without
     * allocating pixels. A null stream decodes to nothing, which leaves those fields unset, and
     * use closes any stream that was opened.
     */
    override fun getBounds(uri: Uri): BitmapFactory.Options {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val inputStream = context.contentResolver.openInputStream(uri)
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        return options
    }

    /**
     * Mode "r" opens the descriptor read-only, and the caller owns it and must close it.
     */
    override fun openAssetFile(uri: Uri): AssetFileDescriptor? {
        return context.contentResolver.openAssetFileDescriptor(uri, "r")
    }
}
