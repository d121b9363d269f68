package limitsanalytics

import analytics.Analytics
import analytics.AnalyticsLogger
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

private fun logger(tracker: Any?): AnalyticsLogger = tracker as? AnalyticsLogger ?: Analytics.instance

/** The check named [source] (with its [variant]s, e.g. "copy_own", appended) let the seller go on. */
fun trackLimitCheckPassed(tracker: Any?, source: String, vararg variant: String) {
    logger(tracker).logEvent(AnalyticsEvent.ActionEvent.ActionSuccess(listOf(source, *variant).joinToString("_")))
}

/** The check named [source] (with its [variant]s appended) stopped the seller for [reason]. */
fun trackLimitCheckFailed(tracker: Any?, reason: String, source: String, vararg variant: String) {
    logger(tracker).logEvent(
        AnalyticsEvent.ActionEvent.ActionFailure(error = reason, name = listOf(source, *variant).joinToString("_"))
    )
}
