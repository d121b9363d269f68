/*
 * Builds an OkHttp event listener for each call that feeds timings into a page trace named by the
 * request URL. It returns the no-op listener when the tracker instance is absent, when tracing is
 * off, or when that trace already holds a TIME_TO_FIRST_BYTE_START metric. Otherwise it tags the
 * trace with URL and connection type and passes it to a TracingEventListener.
 */
package ru.renlero.tracker.performance

import android.content.Context
import okhttp3.Call
import okhttp3.EventListener
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.model.EventConnectionType
import java.util.TreeSet

/** Creates [TracingEventListener] for a request. */
public class TracingEventListenerFactory(
    private val context: Context
) : EventListener.Factory {
    /**
     * One parser instance is shared by every listener this factory creates.
     */
    private val serverTimingsParser = ServerTimingsParser()

    override fun create(call: Call): EventListener {
        val tracker = OzonTracker.instance

        if (tracker == null || !tracker.isTracingEnabled()) {
            return EventListener.NONE
        }

        val request = call.request()
        val url = request.url.toString()
        val performanceConstants = request.tag(PerformanceConstants::class.java)
        val pageName = request.url.toString()
        val headers = request.headers.toMultimap()
        val contentType = request.body?.contentType()
        val contentLength = request.body?.contentLength()
        val trace = tracker.startPageTrace(pageName)
        // Copies the metrics while holding the trace's monitor, so the scan below runs on a
        // snapshot rather than the live collection.
        val metrics = synchronized(trace) { TreeSet(trace.metrics) }
        val hasTtfs = metrics.any {
            it.type == MetricType.TIME_TO_FIRST_BYTE_START
        }
        // Only the first request of a page records its parameters.
        val eventListener = if (hasTtfs) {
            // fall back to a no-op listener
            EventListener.NONE
        } else {
            trace.putAttribute(Url(url), true)
            val connectionType: EventConnectionType = getConnectionType(context)
            trace.putAttribute(ConnectionType(connectionType), true)
            TracingEventListener(
                parent = trace,
                serverTimingsParser = serverTimingsParser
            )
        }
        return eventListener
    }
}
