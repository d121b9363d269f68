package app.di.factories

import android.content.Context
import app.network.converter.OzonTrackerHolder
import app.network.converter.TotalTimeReporter
import dagger.internal.Factory

internal class PerformanceTrackerFactoryC(
    contextProvider: dagger.internal.e<Context>,
    val ozonPerformanceProvider: rc.a_2<OzonTrackerHolder>
) : Factory<TotalTimeReporter> {

    /**
     * This assignment compiles only because dagger.internal.e is a subtype of rc.a_2.
     */
    val contextProvider: rc.a_2<Context> = contextProvider

    override fun get(): TotalTimeReporter = TotalTimeReporter(
        contextProvider.get(),
        ozonPerformanceProvider.get()
    )
}
