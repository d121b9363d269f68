package app.core.time

/** Reports a screen's total time: [begin] when it opens, then [finish] once it shows its content, or [cancel]. */
interface TotalTimeTracker {
    fun begin(screenName: String, totalTimeId: String)

    fun finish(screenName: String)

    fun cancel(screenName: String)
}
