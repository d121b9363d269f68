/*
 * Holds three optional quality indexes, for price, order cancellation and delivery delay, each
 * read from its own JSON key.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualityIndexInfo(
    @Json(name = "price_index")
    val priceIndex: QualityIndex?,
    @Json(name = "cancellation_rate")
    val orderCancellationIndex: QualityIndex?,
    @Json(name = "expired_delivery")
    val deliveryDelayIndex: QualityIndex?
)
