/*
 * Declares the operations an analytics backend accepts: events, errors, messages, screens, user
 * properties, and session start, reset and flush.
 */
package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

interface AnalyticsLogger {

    fun flush()

    fun setUserProperties(vararg properties: UserProperty)
    fun logEvent(event: AnalyticsEvent?)
    fun reset()
    fun logError(message: String?, throwable: Throwable)

    fun logMessage(message: String, tag: String?)
    fun startSession()

    fun logScreen(message: String)
}
