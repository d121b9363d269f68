package tracking

import analytics.Analytics
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams

/** Logs the done action [name] on the products [productsIds] of the promotion [promoId] (a product saved or taken out). */
fun Analytics.Companion.logPromoProductsEvent(name: String, promoId: Int, productsIds: List<Int>) {
    instance.logEvent(
        AnalyticsEvent.ActionEvent.ActionSuccess(
            name,
            CustomParams.PromoProducts(promoId, productsIds, null, productsIds.size),
        )
    )
}
