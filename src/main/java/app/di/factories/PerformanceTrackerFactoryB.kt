package app.di.factories

import android.content.Context
import app.network.converter.OzonTrackerHolder
import dagger.internal.Factory
import performance.hitch.HitchMonitor

class PerformanceTrackerFactoryB(
    contextProvider: dagger.internal.e<Context>,
    val ozonPerformanceProvider: rc.a_2<OzonTrackerHolder>
) : Factory<HitchMonitor> {

    /**
     * This assignment compiles only because dagger.internal.e is a subtype of rc.a_2.
     */
    val contextProvider: rc.a_2<Context> = contextProvider

    override fun get(): HitchMonitor = HitchMonitor(
        contextProvider.get(),
        ozonPerformanceProvider.get()
    )
}
