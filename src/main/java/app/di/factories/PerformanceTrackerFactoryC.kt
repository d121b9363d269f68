/*
 * Builds a new TotalTimeReporter on each get() from the context and an OzonTrackerHolder, each
 * fetched from its own provider.
 */
package app.di.factories

import android.content.Context
import app.network.converter.OzonTrackerHolder
import app.network.converter.TotalTimeReporter
import dagger.internal.Factory

internal class PerformanceTrackerFactoryC(
    contextProvider: dagger.internal.Factory<Context>,
    val ozonPerformanceProvider: dagger.internal.Provider<OzonTrackerHolder>
) : Factory<TotalTimeReporter> {

    /**
     * This assignment compiles only because dagger.internal.Factory is a subtype of dagger.internal.Provider.
     */
    val contextProvider: dagger.internal.Provider<Context> = contextProvider

    /**
     * The context is resolved before the OzonTrackerHolder, because Kotlin evaluates arguments
     * left to right.
     */
    override fun get(): TotalTimeReporter = TotalTimeReporter(
        contextProvider.get(),
        ozonPerformanceProvider.get()
    )
}
