package screenmetrics

/**
 * Measures a screen's Total Time: from the start of its requests to the screen being drawn
 * (SmartTotalTimeTrackerImpl). [holder] keeps the app's instance (set in App.onCreate).
 */
interface SmartTotalTimeTracker {
    fun startMeasure(screenKey: String, screenName: String, screensInfo: ScreensInfo)
    fun reportDrawnAfter(
        screenName: String,
        screenKey: String,
        checkBefore: suspend () -> Boolean,
        checkAfter: suspend () -> Boolean
    )
    fun lockScreenUntil(callback: suspend () -> Unit, hashCode: Int)
    fun isMeasuring(screenKey: String): Boolean
    fun currentRequestIds(): Map<String, String>
    fun isLocked(hashCode: Int): Boolean

    class Holder {
        @Volatile
        var instance: SmartTotalTimeTracker? = null
    }

    companion object {
        val holder = Holder()
    }
}
