/*
 * Request body backed by a prepared buffer: contentLength and writeTo both read from the buffer,
 * while contentType is delegated to the original body.
 */
package app.data.net

import java.io.IOException
import streambuffer.f_2
import streambuffer.g_2
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Тело запроса, заранее записанное в буфер, с известной длиной
 */
class BufferedRequestBody(private val original: RequestBody, private val buffer: f_2) : RequestBody() {

    override fun contentLength(): Long = buffer.u

    override fun contentType(): MediaType? = original.contentType()

    @Throws(IOException::class)
    override fun writeTo(sink: g_2) {
        sink.U0(buffer.o0())
    }
}
