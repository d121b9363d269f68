package tracking

import analytics.Analytics
import analytics.ButtonElement
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/** Logs the event named [key], with [info] (e.g. "copy_own") as its parameter when given. */
fun Analytics.Companion.trackEvent(key: String, info: String? = null) {
    instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement(key, info?.let { mapOf("info" to it) })))
}
