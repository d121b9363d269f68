/*
 * Holds the metrics object of an AlnoNorDTO; every field is nullable, so an absent or null JSON
 * value parses to null instead of failing.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvMetricsDTO(
    @Json(name = "ctr") val ctr: Float?,
    @Json(name = "clicks") val clicks: Int?,
    @Json(name = "products_count") val productsCount: Int?,
    @Json(name = "orders") val orders: Int?,
    @Json(name = "expense") val expense: Float?
)
