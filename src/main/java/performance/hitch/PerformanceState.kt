/*
 * Per-session nanosecond totals, replaced with a fresh instance on each restart.
 */
package performance.hitch

import app.network.converter.OzonTrackerHolder

class PerformanceState(val ozonPerformance: OzonTrackerHolder) {
    var totalHitchTime: Long = 0L
    var totalFrameTime: Long = 0L
}
