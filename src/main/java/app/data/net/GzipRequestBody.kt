/*
 * Request body that writes the original body through a wrapper around the sink, closes that
 * wrapper afterwards, and reuses the original content type.
 */
package app.data.net

import java.io.IOException
import streambuffer.g_2
import streambuffer.m_2
import streambuffer.q_2
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Тело запроса, сжимаемое gzip при записи
 */
class GzipRequestBody(private val original: RequestBody?) : RequestBody() {

    /**
     * Returning -1 tells OkHttp the length is unknown before writing.
     */
    override fun contentLength(): Long = -1

    override fun contentType(): MediaType? = original!!.contentType()

    @Throws(IOException::class)
    override fun writeTo(sink: g_2) {
        val gzipSink = q_2.a(m_2(sink))
        original!!.writeTo(gzipSink)
        gzipSink.close()
    }
}
