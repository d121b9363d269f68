/*
 * Assembles the list of analytics trackers handed to AnalyticsReverseProxy. All four dependencies
 * are fetched from their providers first, so each provider's get() runs even when its tracker is
 * left out of the list. The list order is logcat tracker, then the main event tracker, then
 * Sentry.
 */
package app.di.factories

import analytics3.AnalyticsReverseProxy
import analytics3.LogAnalyticsTracker
import analytics3.OzonEventTracker
import analytics3.SentryAnalytics
import app.util.ViewUtils
import appinfo.AppInfoRepository
import buildinfo.BuildConfig
import dagger.internal.Factory
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags

internal class EventTrackersFactory(
    val ozonEventTrackerProvider: dagger.internal.Provider<OzonEventTracker>,
    val logcatEventTrackerProvider: dagger.internal.Provider<LogAnalyticsTracker>,
    val appInfoRepositoryProvider: dagger.internal.Provider<AppInfoRepository>,
    val sentryEventTrackerProvider: dagger.internal.Provider<SentryAnalytics>
) : Factory<AnalyticsReverseProxy> {
    override fun get(): AnalyticsReverseProxy {
        val ozonEventTracker = ozonEventTrackerProvider.get()
        val logcatEventTracker = logcatEventTrackerProvider.get()
        val appInfoRepository = appInfoRepositoryProvider.get()
        val sentryEventTracker = sentryEventTrackerProvider.get()
        return AnalyticsReverseProxy(
            buildList {
                // The logcat tracker goes in only when BuildConfig.ENABLE_LOGS is true, and then
                // it comes first.
                if (BuildConfig.ENABLE_LOGS) {
                    add(logcatEventTracker)
                }
                add(ozonEventTracker)


                // Sentry needs both the SENTRY feature flag and the repository's permission. If
                // either is false, the list ends after the main tracker.
                if (ViewUtils.isFeatureEnabled(PlatformFeatureFlags.SENTRY) && appInfoRepository.isSentryAllowed()) {
                    add(sentryEventTracker)
                }
            }
        )
    }
}
