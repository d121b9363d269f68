/*
 * Builds a new HitchMonitor on each get() from the context and an OzonTrackerHolder, each fetched
 * from its own provider.
 */
package app.di.factories

import android.content.Context
import app.network.converter.OzonTrackerHolder
import dagger.internal.Factory
import performance.hitch.HitchMonitor

class PerformanceTrackerFactoryB(
    contextProvider: dagger.internal.Factory<Context>,
    val ozonPerformanceProvider: dagger.internal.Provider<OzonTrackerHolder>
) : Factory<HitchMonitor> {

    /**
     * This assignment compiles only because dagger.internal.Factory is a subtype of dagger.internal.Provider.
     */
    val contextProvider: dagger.internal.Provider<Context> = contextProvider

    /**
     * The context provider runs before the OzonTrackerHolder provider, following Kotlin's
     * left-to-right argument evaluation.
     */
    override fun get(): HitchMonitor = HitchMonitor(
        contextProvider.get(),
        ozonPerformanceProvider.get()
    )
}
