/*
 * Reports per-screen total timing to the tracker in OzonTrackerHolder, using one trace per screen
 * named "total_time_" plus the screen name. begin opens that trace, tags it with the page id, the
 * PAGE object type, the screen name as page and URL, and the connection type, then records
 * TOTAL_TIME_START. finish starts the trace by the same name, records TOTAL_TIME_END and stops it.
 * Every call throws if the holder's tracker is unset.
 */
package app.network.converter

import android.content.Context
import app.core.time.TotalTimeTracker
import ru.renlero.tracker.performance.ConnectionType
import ru.renlero.tracker.performance.MetricType
import ru.renlero.tracker.performance.getConnectionType
import ru.renlero.tracker.performance.Url

internal class TotalTimeReporter(
    private val context: Context,
    private val ozonTrackerHolder: OzonTrackerHolder,
) : TotalTimeTracker {

    /**
     * Stops the trace by name only, so an abandoned screen gets no end metric.
     */
    override fun cancel(screenName: String) {
        val traceName = "total_time_$screenName"
        ozonTrackerHolder.getTracker().stopTrace(traceName)
    }

    override fun finish(screenName: String) {
        val traceName = "total_time_$screenName"
        val pageTrace = ozonTrackerHolder.startTrace(traceName)
        pageTrace.putMetric(MetricType.TOTAL_TIME_END)
        ozonTrackerHolder.getTracker().stopTrace(traceName)
    }

    override fun begin(screenName: String, totalTimeId: String) {
        val traceName = "total_time_$screenName"
        val pageTrace = ozonTrackerHolder.startTrace(traceName)
        pageTrace.putAttribute(ru.renlero.tracker.performance.PageId(totalTimeId), true)
        pageTrace.putAttribute(ru.renlero.tracker.performance.ObjectType(ru.renlero.tracker.performance.ObjectTypes.PAGE), true)
        pageTrace.putAttribute(ru.renlero.tracker.performance.CurrentPage(screenName), true)
        pageTrace.putAttribute(Url(screenName), true)
        pageTrace.putAttribute(ConnectionType(getConnectionType(context)), true)
        pageTrace.putMetric(MetricType.TOTAL_TIME_START)
    }
}
