package analytics

import app.common.Named
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/**
 * Logs a click on the element [objectName] of the menu or screen [source]: a button event named
 * after the element, with the source as its parameter.
 */
fun Analytics.Companion.sendEventClick(source: String, objectName: Named) {
    instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement(objectName.name, mapOf("source" to source))))
}
