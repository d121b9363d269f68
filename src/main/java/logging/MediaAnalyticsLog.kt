package logging

import analytics.Analytics
import analytics.ButtonElement
import analytics.MediaAnalytics
import ru.renlero.seller.products.editCreate.common.MediaElementType
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/**
 * Logs a click on the media source menu's button [name], with the kind of media being picked and, when the
 * screen gives one, the [reason] the menu was opened for.
 */
fun MediaAnalytics.logPickMediaClick(name: String, elementType: MediaElementType, reason: String?) {
    val params = mutableMapOf<String, Any?>("element_type" to elementType.name)
    if (reason != null) params["reason"] = reason
    Analytics.instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement(name, params)))
}
