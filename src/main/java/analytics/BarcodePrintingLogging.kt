package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/** The product card's barcode printing ended without a PDF: logged as the printing's failure. */
fun Analytics.Companion.onProductDetailScreenBarcodePrintingDismissEvent() {
    instance.logEvent(AnalyticsEvent.ActionEvent.ActionFailure(name = "product_print_barcode"))
}
