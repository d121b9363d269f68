/*
 * Forwards every AnalyticsLogger call to each tracker in the list, in list order, so one logger
 * stands for several. The constructor rejects a proxy placed directly in the list, which keeps a
 * call from coming back into a proxy; deeper nesting is not checked. Each flush also installs this
 * proxy into the global Analytics delegate chain.
 */
package analytics3

import analytics.Analytics
import analytics.AnalyticsLogger
import analytics.UserProperty
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/**
 * Пересылает все вызовы аналитики переданным трекерам
 */
internal class AnalyticsReverseProxy(
    private val trackers: List<AnalyticsLogger>
) : AnalyticsLogger {

    init {
        // check throws IllegalStateException at construction. An empty list passes, and then every
        // call does nothing.
        check(trackers.none { it is AnalyticsReverseProxy }) {
            "AnalyticsReverseProxy cannot be used as part of AnalyticsReverseProxy (recursion)"
        }
    }

    override fun flush() {
        trackers.forEach { it.flush() }
        // This runs after all trackers have flushed, and again on every flush.
        Analytics.instance.delegate.delegate = this // registers this proxy as the delegate of the global analytics
    }

    override fun setUserProperties(vararg properties: UserProperty) {
        trackers.forEach { it.setUserProperties(*properties) }
    }

    override fun logEvent(event: AnalyticsEvent?) {
        trackers.forEach { it.logEvent(event) }
    }

    override fun reset() {
        trackers.forEach { it.reset() }
    }

    override fun logError(message: String?, throwable: Throwable) {
        trackers.forEach { it.logError(message, throwable) }
    }

    override fun logMessage(message: String, tag: String?) {
        trackers.forEach { it.logMessage(message, tag) }
    }

    override fun startSession() {
        trackers.forEach { it.startSession() }
    }

    override fun logScreen(message: String) {
        trackers.forEach { it.logScreen(message) }
    }
}
