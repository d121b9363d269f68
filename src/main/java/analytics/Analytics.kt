/*
 * Gives the app one shared analytics entry point. Analytics.instance is the DefaultAnalytics
 * object, which passes each call to the single DelegatingAnalytics in its delegate field. That
 * object forwards to the logger set in its own delegate, so calls are dropped, not queued, until
 * one is set.
 */
package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

interface Analytics : AnalyticsLogger {

    companion object {

        val instance: DefaultAnalytics = DefaultAnalytics
    }

    /**
     * Hands every call to the wrapped DelegatingAnalytics; the app's tracker proxy sets itself as
     * that one's delegate.
     */
    object DefaultAnalytics : Analytics {

        val delegate = DelegatingAnalytics()
        /**
         * This ends in DelegatingAnalytics.flush, whose body is empty, so no logger receives it.
         */
        override fun flush() {
            delegate.flush()
        }

        override fun setUserProperties(vararg properties: UserProperty) {
            delegate.setUserProperties(*properties)
        }

        override fun logEvent(event: AnalyticsEvent?) {
            // Reads the inner logger directly instead of calling DelegatingAnalytics.logEvent;
            // both are the same null-safe forward.
            delegate.delegate?.logEvent(event)
        }

        override fun reset() {
            delegate.reset()
        }

        override fun logError(message: String?, throwable: Throwable) {
            delegate.logError(message, throwable)
        }

        override fun logMessage(message: String, tag: String?) {
            delegate.logMessage(
                message = message,
                tag = tag
            )
        }

        override fun startSession() {
            delegate.startSession()
        }

        override fun logScreen(message: String) {
            delegate.logScreen(message)
        }
    }
}
