/*
 * OkHttp interceptor that proceeds unchanged when the request has no body or already declares gzip
 * encoding. Otherwise it writes a GzipRequestBody into a buffer in advance and proceeds with a
 * rebuilt request that keeps the method and carries a BufferedRequestBody over that buffer.
 */
package app.data.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Сжимает тело запроса gzip, если оно есть и ещё не сжато
 */
class GzipRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as ce.f_2

        val originalRequest = chain.f

        // The header check keeps a body that is already declared as gzip from being encoded a
        // second time.
        if (originalRequest.body == null || originalRequest.headers[HEADER_CONTENT_ENCODING] == "gzip") {
            return chain.a(originalRequest)
        }

        val builder = Request.Builder(originalRequest)
        builder.d(HEADER_CONTENT_ENCODING, "gzip")
        val zipRequestBody = GzipRequestBody(originalRequest.body)

        val buffer = le.f_2()
        // The body is written once here, and only the buffered copy continues down the chain.
        zipRequestBody.writeTo(buffer)
        val bufferedBody = BufferedRequestBody(zipRequestBody, buffer)

        builder.method(originalRequest.method, bufferedBody)
        return chain.a(builder.build())
    }

    private companion object {
        const val HEADER_CONTENT_ENCODING = "Content-Encoding"
    }
}
