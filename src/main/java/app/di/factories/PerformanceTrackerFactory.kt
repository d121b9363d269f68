package app.di.factories

import android.content.Context
import app.network.converter.LayoutTimeReporter
import app.network.converter.OzonTrackerHolder
import dagger.internal.Factory

internal class PerformanceTrackerFactory(
    contextProvider: dagger.internal.e<Context>,
    val ozonPerformanceProvider: rc.a_2<OzonTrackerHolder>
) : Factory<LayoutTimeReporter> {

    /**
     * This assignment compiles only because dagger.internal.e is a subtype of rc.a_2.
     */
    val contextProvider: rc.a_2<Context> = contextProvider

    override fun get(): LayoutTimeReporter = LayoutTimeReporter(
        contextProvider.get(),
        ozonPerformanceProvider.get()
    )
}
