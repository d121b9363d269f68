/*
 * Builds a new SentryAnalytics on each get() from the provided context and AppConfig, both
 * resolved at call time.
 */
package app.di.factories

import analytics3.SentryAnalytics
import android.content.Context
import app.config.AppConfig
import dagger.internal.Factory

class SentryEventTrackerFactory(
    val contextProvider: dagger.internal.Provider<Context>,
    val ozonIdCookiesProviderProvider: dagger.internal.Provider<AppConfig>
) : Factory<SentryAnalytics> {
    override fun get(): SentryAnalytics = SentryAnalytics(
        contextProvider.get(),
        ozonIdCookiesProviderProvider.get()
    )
}
