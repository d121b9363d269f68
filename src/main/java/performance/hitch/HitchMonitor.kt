/*
 * Measures frame pacing with Choreographer callbacks and reports it per screen. onDisappear resets
 * the totals and starts the per-frame callback, but only once hitchThreshold is set. doFrame adds
 * each frame interval to the total frame time, and adds the excess of long frames to the total
 * hitch time. onAppear stops the callback, logs the totals and sends them as one trace keyed by
 * the analytics session id.
 */
package performance.hitch

import analytics2.AnalyticsApi
import android.content.Context
import android.util.Log
import android.view.Choreographer
import app.network.converter.OzonTrackerHolder
import java.math.RoundingMode
import java.text.DecimalFormat
import ru.renlero.tracker.performance.CurrentPage
import ru.renlero.tracker.performance.MetricType
import ru.renlero.tracker.performance.ObjectType
import ru.renlero.tracker.performance.ObjectTypes
import ru.renlero.tracker.performance.Url
import visibility2.VisibilityListener

class HitchMonitor(private val context: Context, private val performance: OzonTrackerHolder) : VisibilityListener {
    private var lastFrameTime: Long = 0L
    private var state = PerformanceState(performance)

    /**
     * -1 means unknown; until the threshold is set, onDisappear does nothing and doFrame adds
     * nothing.
     */
    @JvmField
    var hitchThreshold = -1L

    private val frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // The first frame after a start only records its timestamp, because lastFrameTime is
            // 0.
            if (lastFrameTime > 0 && hitchThreshold != -1L) {
                val frameTime = frameTimeNanos - lastFrameTime
                state.totalFrameTime += frameTime
                // The time over one frame interval counts as a hitch only once it reaches a full interval
                val hitchTime = frameTime - hitchThreshold
                // At a 16,666,666 ns threshold, a 40 ms frame gives a hitch time of 23,333,334 ns,
                // which is added. A 30 ms frame gives 13,333,334 ns, which is skipped.
                if (hitchTime >= hitchThreshold) {
                    if (hitchTime > 0) {
                        state.totalHitchTime += hitchTime
                    }
                }
            }
            // Re-posts itself so it runs on every frame until it is removed.
            Choreographer.getInstance().postFrameCallback(this)
            lastFrameTime = frameTimeNanos
        }
    }

    override fun onAppear() {

        // Zeroed so that a later start does not measure across the stopped period.
        lastFrameTime = 0
        Choreographer.getInstance().removeFrameCallback(frameCallback)

        val screenName = AnalyticsApi.DEFAULT.sessionId
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.HALF_UP
        Log.i(
            "hitch_rate",
            "Screen name - \"$screenName\" hitch time - ${df.format(state.totalHitchTime.toFloat() / 1_000_000f)}ms, frame time - ${
                df.format(
                    state.totalFrameTime / 1_000_000f
                )
            }ms, mean hitch rate - ${df.format(state.totalHitchTime.toFloat() / state.totalFrameTime * 100)}%"
        )
        val tracker = state.ozonPerformance.getTracker()
        val trace = tracker.startTrace(screenName)
        trace.putAttribute(ObjectType(ObjectTypes.PAGE_SCROLL), true)
        trace.putAttribute(CurrentPage(screenName), true)
        // The nanosecond totals are converted to whole milliseconds.
        trace.putMetric(MetricType.HITCH_TIME, (state.totalHitchTime * 1e-6).toLong())
        trace.putMetric(MetricType.SCROLL_TIME, (state.totalFrameTime * 1e-6).toLong())
        trace.putAttribute(Url(screenName), true)
        tracker.stopTrace(screenName)
    }

    override fun onDisappear() {
        if (hitchThreshold != -1L) {
            Choreographer.getInstance().removeFrameCallback(frameCallback)
            Choreographer.getInstance().postFrameCallback(frameCallback)
            state = PerformanceState(performance)
        }
    }

}
