/*
 * Forwards each call to the logger in delegate and does nothing while delegate is null;
 * DefaultAnalytics wraps one instance of this class.
 */
package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

class DelegatingAnalytics : Analytics {

    /**
     * Each forwarding method reads this at call time, so it can be set or replaced at any point
     * and null silences those calls.
     */
    var delegate: AnalyticsLogger? = null

    /**
     * Not forwarded: the body is empty, so flush never reaches delegate.
     */
    override fun flush() {
    }

    override fun setUserProperties(vararg properties: UserProperty) {
        delegate?.setUserProperties(*properties)
    }

    override fun logEvent(event: AnalyticsEvent?) {
        delegate?.logEvent(event)
    }

    override fun reset() {
        delegate?.reset()
    }

    override fun logError(message: String?, throwable: Throwable) {
        delegate?.logError(message, throwable)
    }

    override fun logMessage(message: String, tag: String?) {
        delegate?.logMessage(message, tag)
    }

    override fun startSession() {
        delegate?.startSession()
    }

    override fun logScreen(message: String) {
        delegate?.logScreen(message)
    }
}
