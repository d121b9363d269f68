package ru.renlero.seller_app.core.android.api.totalTime

import app.endpoints.BaseEndpoints
import java.io.Closeable
import java.util.UUID
import ru.renlero.seller_app.core.base.FlowViewModel

/**
 * Starts measuring a screen's total time when its view model is ready: the app's total-time
 * reporter ([TotalTimeTracker.reporter]) begins a measurement under the screen's name (the network side
 * ends it when the requests in [endpoints] have answered); a view model cleared first cancels it.
 */
object TotalTimeStarter {
    fun startTracking(endpoints: BaseEndpoints, viewModel: FlowViewModel<*, *>) {
        val reporter = TotalTimeTracker.reporter ?: return
        val screenName = viewModel.screenName()
        reporter.begin(screenName, UUID.randomUUID().toString())
        viewModel.addCloseable(Closeable { reporter.cancel(screenName) })
    }

    /** The same, for a screen whose endpoints are listed by page id ([ScreenEndpointsProvider]). */
    fun startTracking(endpoints: endpoints.ScreenEndpointsProvider, viewModel: FlowViewModel<*, *>) {
        val reporter = TotalTimeTracker.reporter ?: return
        val screenName = viewModel.screenName()
        reporter.begin(screenName, UUID.randomUUID().toString())
        viewModel.addCloseable(Closeable { reporter.cancel(screenName) })
    }
}
