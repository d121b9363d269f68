package ru.renlero.tracker.performance

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response

/**
 * Records one request on its page trace [parent]: when the request headers start going out (the
 * start of the time to first byte), the response's status code and what its server timings say.
 */
internal class TracingEventListener(
    private val parent: Trace,
    private val serverTimingsParser: ServerTimingsParser,
) : EventListener() {

    override fun requestHeadersStart(call: Call) {
        parent.putMetric(MetricType.TIME_TO_FIRST_BYTE_START)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        parent.putAttribute(StatusCode(response.code), true)
        serverTimingsParser.parse(response).forEach { parent.putAttribute(it, true) }
    }
}
