/*
 * Starts total-time tracking for a screen by keying the tracker on the view model's hash code and
 * registering its awaitFinalState call as the completion wait.
 */
package ru.renlero.seller_app.core.android.api.totalTime

import androidx.lifecycle.ViewModel
import screens.ScreenNameProvider
import tracking.ScreensInfo
import tracking.TotalTimeTracker
import viewmodels.TotalTimeViewModel

public fun startTotalTime(screensInfo: ScreensInfo, viewModel: ViewModel) {
    val screenName = ScreenNameProvider.screenName()
    // Throws ClassCastException unless the view model implements TotalTimeViewModel.
    val screenId = (viewModel as TotalTimeViewModel).screenId()
    val vmId = viewModel.hashCode()
    val trackerService = TotalTimeTracker

    // Each view model is tracked only once
    if (!trackerService.isTracked(vmId)) {
        trackerService.register({ (viewModel as TotalTimeViewModel).awaitFinalState() }, vmId)
        trackerService.startTracking(screenName + screenId, screenName, screensInfo)
    }
}
