/*
 * Records the decoded body size of successful image or JSON responses as a DECODED_SIZE metric on
 * the page trace named by the request URL. The response is always returned as received; other
 * cases skip measuring.
 */
package ru.renlero.tracker.performance

import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.tracker.OzonTracker

public class TracingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val tracker = OzonTracker.instance

        if (tracker == null || !tracker.isTracingEnabled()) {
            return chain.proceed(chain.request())
        }

        val request = chain.request()
        val response = chain.proceed(request)

        // Non-2xx responses are returned without reading the body.
        if (!response.isSuccessful) {
            return response
        }

        // A missing header becomes an empty string, which matches neither check. Matching is by
        // substring, so "application/json; charset=utf-8" still counts as JSON.
        val contentType = response.header("content-type").orEmpty()
        val isImage = contentType.contains("image")
        val isJson = contentType.contains("application/json")

        if (isImage || isJson) {
            val responseBody = response.body ?: return response
            // Buffer the whole body without consuming it, then measure the buffer
            val source = responseBody.source()
            source.request(Long.MAX_VALUE)
            val decodedSize = source.buffer.size

            val performanceConstants = request.tag(PerformanceConstants::class.java)
            val pageName = request.url.toString()
            val trace: Trace = tracker.startPageTrace(pageName)

            trace.recordMetric(type = MetricType.DECODED_SIZE, value = decodedSize)
        }

        return response
    }
}
