package tracking

import analytics.Analytics
import analytics.ButtonElement
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/** Logs the event named [key], with [info] (e.g. "copy_own") as its parameter when given. */
fun Analytics.Companion.trackEvent(key: String, info: String? = null) {
    instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement(key, info?.let { mapOf("info" to it) })))
}

/** Logs the event named [key] with the tapped item's [title] and the flow's [source] (e.g. "copy_own") as its parameters when given. */
fun Analytics.Companion.trackEventWithParams(key: String, title: String? = null, source: String? = null) {
    val params = listOfNotNull(title?.let { "title" to it }, source?.let { "info" to it }).toMap()
    instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement(key, params.ifEmpty { null })))
}
