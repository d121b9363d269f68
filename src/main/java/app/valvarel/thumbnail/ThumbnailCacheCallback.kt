/*
 * Extends Glide's OkHttp stream fetcher. For responses where response.e() is true, it peeks up to
 * 1024 bytes and bounds-decodes them, calls the performance listener, hands the response to the
 * base class, and then stores thumbnail in thumbCache under cacheKey.
 */
package app.valvarel.thumbnail

import android.graphics.BitmapFactory
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.model.GlideUrl
import java.io.EOFException
import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.BufferedSource
import performance.PerformanceEnabledListener
import ru.renlero.app.android.valvarel.glide.thumbnail.Thumb
import ru.renlero.app.android.valvarel.glide.thumbnail.ThumbCache
import timber.log.Timber

class ThumbnailCacheCallback(
    client: Call.Factory,
    val request: GlideUrl,
    val performanceEnabledListener: PerformanceEnabledListener,
    val cacheKey: String?,
    val thumbnail: Thumb?,
    val thumbCache: ThumbCache
) : OkHttpStreamFetcher(client, request) {

    override fun onResponse(call: Call, response: Response) {
        // Any response for which response.e() is false goes straight to the base fetcher, skipping
        // the peek, the listener call and the cache write.
        if (!response.e()) {
            super.onResponse(call, response)
            return
        }
        val body = response.body!!
        val source: BufferedSource = body.source()
        // Copies up to the first 1024 bytes of a peeked source so the body itself stays unread.
        source.peek().apply {
            val buffer = Buffer()
            i(1024L)
            // The target is at most 1024 bytes, and less if the source's buffer holds less after
            // the call above. For example, 300 buffered bytes give a 300-byte target.
            val bytesToCopy = minOf(1024L, this.buffer.size)
            var bytesCopied = 0L
            var bytesRead: Long
            while (bytesCopied < bytesToCopy && read(buffer, bytesToCopy - bytesCopied).also { bytesRead = it } != -1L) {
                bytesCopied += bytesRead
            }
            // If the stream ends before the target is reached, EOFException is thrown, so neither
            // super.onResponse nor the cache write runs.
            if (bytesCopied < bytesToCopy) {
                throw EOFException()
            }
            val cloneBody = buffer.asResponseBody(body.contentType(), buffer.size)
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true
            try {
                BitmapFactory.decodeStream(cloneBody.byteStream(), null, bitmapOptions)
            } catch (e: StringIndexOutOfBoundsException) {
                Timber.d(e, "${request.e()}StringIndexOutOfBoundsException on url ")
            }
        }
        performanceEnabledListener.onPerformanceEnabled()
        super.onResponse(call, response)
        // Runs only after super.onResponse returns normally. cacheKey and thumbnail are passed as
        // given, even when null.
        thumbCache.put(cacheKey, thumbnail)
    }
}
