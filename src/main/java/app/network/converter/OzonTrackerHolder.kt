/*
 * Holds the performance tracker and, as the NetworkTimeTracking implementation, records network
 * request and response decoding timings through it. The tracker field starts null and must be
 * assigned from outside before any method runs. Every call reaches it through getTracker, which
 * throws a RuntimeException while it is null. LayoutTimeReporter and TotalTimeReporter use
 * startTrace and getTracker to open and stop their named traces.
 */
package app.network.converter

import android.content.Context
import app.core.time.NetworkTimeTracking
import analytics.IdentifierSource
import okhttp3.CookieJar
import platform.availability.PlatformServiceAvailability
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.performance.CurrentPage
import ru.renlero.tracker.performance.MetricType
import ru.renlero.tracker.performance.ObjectType
import ru.renlero.tracker.performance.ObjectTypes
import ru.renlero.tracker.performance.PageId
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.performance.Url
import ru.renlero.tracker.performance.WidgetName

class OzonTrackerHolder(
    val context: Context,
    val cookieJar: CookieJar,
    val platformServices: PlatformServiceAvailability,
    val identifierSource: IdentifierSource,
) : NetworkTimeTracking {

    var ozonTracker: OzonTracker?

    init {
        ozonTracker = null
    }

    /**
     * Opens a page trace keyed by the full URL and tags it as a network widget. The page id is
     * added only when it is known, and a null path becomes an empty Url attribute. The trace is
     * not stopped here.
     */
    override fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?) {
        val pageTrace = getTracker().startPageTrace(url)
        if (pageIdentifier != null) pageTrace.putAttribute(PageId(pageIdentifier), true)
        pageTrace.putAttribute(CurrentPage("network"), true)
        pageTrace.putAttribute(ObjectType(ObjectTypes.WIDGET), true)
        pageTrace.putAttribute(WidgetName(), true)
        pageTrace.putAttribute(Url(path.orEmpty()), true)
    }

    /**
     * Records both decode timestamps as metrics on the trace named by the URL, then stops that
     * trace.
     */
    override fun trackDecoding(decodeStart: Long, decodeEnd: Long, url: String) {
        val tracker = getTracker()
        val pageTrace = tracker.startPageTrace(url)
        pageTrace.putMetric(MetricType.DECODING_TIME_START, decodeStart)
        pageTrace.putMetric(MetricType.DECODING_TIME_END, decodeEnd)
        tracker.stopTrace(url)
    }

    fun startTrace(name: String): Trace {
        return getTracker().startPageTrace(name)
    }

    fun getTracker(): OzonTracker {
        return this@OzonTrackerHolder.ozonTracker ?: throw RuntimeException("Трекер не инициализирован. Вызовите OzonPerformance.initialize чтобы начать работу")
    }
}
