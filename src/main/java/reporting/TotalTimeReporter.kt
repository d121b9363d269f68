package reporting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeTracker

/**
 * Reports a Compose screen's open time to the app's total-time tracker ([TotalTimeTracker.reporter]):
 * the measurement begins when [report] is called, and finishes once the screen's layout and its
 * appearing both reached a final state without error; otherwise it is cancelled.
 */
object TotalTimeReporter {

    private val reported = HashSet<String>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Each model name is reported once: true the first time it is asked about. */
    fun shouldReport(modelName: String): Boolean = synchronized(reported) { reported.add(modelName) }

    fun report(
        sessionId: String,
        modelName: String,
        onLayout: suspend () -> Boolean,
        onAppearing: suspend () -> Boolean,
    ) {
        val tracker = TotalTimeTracker.reporter ?: return
        tracker.begin(modelName, sessionId)
        scope.launch {
            val success = runCatching { onLayout() && onAppearing() }.getOrDefault(false)
            if (success) tracker.finish(modelName) else tracker.cancel(modelName)
        }
    }
}
