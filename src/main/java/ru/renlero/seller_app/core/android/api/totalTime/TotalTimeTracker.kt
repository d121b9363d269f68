package ru.renlero.seller_app.core.android.api.totalTime

import androidx.lifecycle.ViewModel
import java.io.Closeable
import java.util.UUID
import timescreens.TotalTimeScreen

/**
 * Measures a screen's total time for the reporter the app sets in [reporter]: [start] begins it
 * for a view model (once per view model), [finish] ends it when the screen shows its content, and
 * a view model cleared before that cancels it.
 */
object TotalTimeTracker {

    /** Where the measurements go; while none is set nothing is reported. */
    @Volatile
    var reporter: app.core.time.TotalTimeTracker? = null

    private val running = HashMap<TotalTimeScreen, Int>()

    fun start(screen: TotalTimeScreen, viewModel: ViewModel) {
        val viewModelId = System.identityHashCode(viewModel)
        synchronized(running) {
            if (running[screen] == viewModelId) return
            running[screen] = viewModelId
        }
        reporter?.begin(screen.screenName, UUID.randomUUID().toString())
        viewModel.addCloseable(Closeable { end(screen, viewModelId, finished = false) })
    }

    fun finish(screen: TotalTimeScreen, viewModel: ViewModel) = end(screen, System.identityHashCode(viewModel), finished = true)

    fun isRunning(screen: TotalTimeScreen): Boolean = synchronized(running) { running.containsKey(screen) }

    private fun end(screen: TotalTimeScreen, viewModelId: Int, finished: Boolean) {
        synchronized(running) {
            if (running[screen] != viewModelId) return
            running.remove(screen)
        }
        if (finished) reporter?.finish(screen.screenName) else reporter?.cancel(screen.screenName)
    }
}
