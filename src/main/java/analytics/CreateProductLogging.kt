package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams

/**
 * The product creation flow's events: a button [name] clicked, a request [event] that succeeded or
 * failed. [subtype] (e.g. "copy_own" for a copy of one's own product) travels as the event's
 * element type.
 */
fun AnalyticsLogger.logClick(name: String, subtype: String? = null) {
    logEvent(AnalyticsEvent.UiEvent(ButtonElement(name, subtype?.let { mapOf("subtype" to it) })))
}

fun AnalyticsLogger.logResult(event: String, subtype: String? = null) {
    logEvent(AnalyticsEvent.ActionEvent.ActionSuccess(event, subtype?.let { CustomParams.Products(elementType = it) }))
}

fun AnalyticsLogger.logError(event: String, subtype: String? = null) {
    logEvent(AnalyticsEvent.ActionEvent.ActionFailure(name = event, customParams = subtype?.let { CustomParams.Products(elementType = it) }))
}

/** The attributes step's result: [error] (e.g. "error", "attrs_already_exists") of the step's [event] failed. */
fun sendEvent(analytics: Analytics.Companion, error: String, event: String, subtype: String? = null) {
    analytics.instance.logEvent(
        AnalyticsEvent.ActionEvent.ActionFailure(error, event, subtype?.let { CustomParams.Products(elementType = it) }),
    )
}

/** The attributes step's [event] succeeded. */
fun sendSuccessEvent(analytics: Analytics.Companion, event: String, subtype: String? = null) {
    analytics.instance.logResult(event, subtype)
}

/** Adding barcodes: the barcodes were saved. */
fun Analytics.Companion.logBarcodesSaved() {
    instance.logResult("product_barcodes_add_saving")
}

/** Adding barcodes: the save was refused with the product's [error]. */
fun Analytics.Companion.logBarcodeError(error: String) {
    sendEvent(this, error, "product_barcodes_add_saving")
}
