/*
 * Combines a TotalTimeTracker and a LayoutTimeTracker into a new SmartTotalTimeTrackerImpl. Each
 * is resolved from its provider on every call, with the total-time tracker fetched first.
 */
package app.di.factories

import dagger.internal.Factory
import ru.renlero.seller_app.core.analytics.performance.smartTotalTime.SmartTotalTimeTrackerImpl
import tracking.LayoutTimeTracker
import tracking.TotalTimeTracker

class SmartTotalTimeTrackerFactory(
    val totalTimeTrackerProvider: dagger.internal.Provider<TotalTimeTracker>,
    val layoutTimeTrackerProvider: dagger.internal.Provider<LayoutTimeTracker>
) : Factory<SmartTotalTimeTrackerImpl> {

    override fun get(): SmartTotalTimeTrackerImpl = SmartTotalTimeTrackerImpl(
        totalTimeTrackerProvider.get(),
        layoutTimeTrackerProvider.get()
    )
}
