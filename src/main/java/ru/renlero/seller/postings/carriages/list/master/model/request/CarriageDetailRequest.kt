/*
 * Moshi request body with the same three snake_case keys, but the departure date is a string the
 * caller must format.
 */
package ru.renlero.seller.postings.carriages.list.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional fields default to null, and Moshi leaves null fields out of the JSON unless
 * serializeNulls is enabled.
 */
@JsonClass(generateAdapter = true)
data class CarriageDetailRequest(
    @Json(name = "company_id") val companyId: String,
    @Json(name = "delivery_method_id") val deliveryMethodId: String? = null,
    @Json(name = "departure_date") val departureDate: String? = null
)
