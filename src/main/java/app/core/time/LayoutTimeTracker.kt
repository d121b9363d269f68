package app.core.time

/** Reports how long a screen takes to draw its content: [begin] when drawing starts, then [finish] once drawn, or [cancel]. */
interface LayoutTimeTracker {
    fun begin(screenName: String, totalTimeId: String)

    fun finish(screenName: String)

    fun cancel(screenName: String)
}
