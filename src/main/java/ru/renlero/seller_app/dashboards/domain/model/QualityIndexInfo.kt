/*
 * Groups three optional QualityIndex values under the JSON keys "price_index", "cancellation_rate"
 * and "expired_delivery"; any of them may be null.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualityIndexInfo (
    @Json(name = "price_index")
    val priceIndex: QualityIndex?,
    @Json(name = "cancellation_rate")
    val orderCancellationIndex: QualityIndex?,
    @Json(name = "expired_delivery")
    val deliveryDelayIndex: QualityIndex?
)
