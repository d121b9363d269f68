/*
 * Builds a new LayoutTimeReporter on each get() from the context and an OzonTrackerHolder, each
 * fetched from its own provider.
 */
package app.di.factories

import android.content.Context
import app.network.converter.LayoutTimeReporter
import app.network.converter.OzonTrackerHolder
import dagger.internal.Factory

internal class PerformanceTrackerFactory(
    contextProvider: dagger.internal.Factory<Context>,
    val ozonPerformanceProvider: dagger.internal.Provider<OzonTrackerHolder>
) : Factory<LayoutTimeReporter> {

    /**
     * This assignment compiles only because dagger.internal.Factory is a subtype of dagger.internal.Provider.
     */
    val contextProvider: dagger.internal.Provider<Context> = contextProvider

    /**
     * The context is resolved before the OzonTrackerHolder, because Kotlin evaluates arguments
     * left to right.
     */
    override fun get(): LayoutTimeReporter = LayoutTimeReporter(
        contextProvider.get(),
        ozonPerformanceProvider.get()
    )
}
