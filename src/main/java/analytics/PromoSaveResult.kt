package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams

/**
 * Logs the saved result [name] of a promotion's products: the promotion [promoId], the products
 * [productsIds] sent, the products listed [productNumber] and how many were chosen [productChosenNumber].
 */
fun Analytics.Companion.logSaveResult(
    name: String,
    promoId: Int,
    productsIds: List<Int>,
    productNumber: Int?,
    productChosenNumber: Int?,
) {
    instance.logEvent(
        AnalyticsEvent.ActionEvent.ActionSuccess(
            name,
            CustomParams.PromoProducts(promoId, productsIds, productNumber, productChosenNumber),
        )
    )
}

/** As [logSaveResult], for a save that failed. */
fun Analytics.Companion.logSaveResultFailed(
    name: String,
    promoId: Int,
    productsIds: List<Int>,
    productNumber: Int?,
    productChosenNumber: Int?,
) {
    instance.logEvent(
        AnalyticsEvent.ActionEvent.ActionFailure(
            name = name,
            customParams = CustomParams.PromoProducts(promoId, productsIds, productNumber, productChosenNumber),
        )
    )
}
