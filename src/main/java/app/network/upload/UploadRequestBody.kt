/*
 * An OkHttp request body that streams the content at a Uri through the content resolver in
 * 2048-byte chunks and pushes percent progress to progressSubject. The media type and length come
 * from calls on m_2 made once, when the object is built. Progress is sent only once writeTo has
 * run more than progressThreshold times and the length is positive. After that, a value is sent
 * when progress rises by more than one point or reaches 100.
 */
package app.network.upload

import android.content.Context
import android.net.Uri
import app.config.FeatureFlags
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.m_2
import okio.BufferedSink

internal class UploadRequestBody(
    private val context: Context,
    private val uri: Uri
) : RequestBody() {
    private var writeCount = 0
    /**
     * With either flag on this is 1, so the first writeTo sends no progress and later writes do;
     * with both off it is 0, so every write reports.
     */
    private val progressThreshold = if (FeatureFlags.ENABLE_PLUTO || FeatureFlags.ENABLE_NETWORK_LOGS) 1 else 0

    private val mediaType = m_2.e(context, uri)
    /**
     * An unknown size becomes -1L, and that is what contentLength reports.
     */
    private val contentLength = m_2.g(context, uri)?.toLong() ?: -1L

    private val progressSubject: PublishSubject<Double> = PublishSubject.create()

    override fun contentLength(): Long = contentLength

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        writeCount++
        var uploaded = 0L
        var lastProgress = 0.0
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val buffer = ByteArray(2048)
            var read = inputStream.read(buffer)
            while (read != -1) {
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                read = inputStream.read(buffer)

                if (writeCount > progressThreshold && contentLength > 0) {
                    // For example, 524288 bytes uploaded of a 1048576-byte length gives 50.0.
                    val progress = uploaded.toDouble() / contentLength * 100.0
                    if (progress - lastProgress > 1 || progress == 100.0) {
                        progressSubject.onNext(progress)
                        lastProgress = progress
                    }
                }
            }
        }
    }
}
