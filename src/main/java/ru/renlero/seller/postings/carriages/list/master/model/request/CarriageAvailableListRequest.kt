/*
 * Moshi request body with a required company id plus an optional delivery method id and departure
 * date, sent under snake_case JSON keys.
 */
package ru.renlero.seller.postings.carriages.list.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Serializing departureDate needs a LocalDate adapter registered with Moshi, which has none built
 * in.
 */
@JsonClass(generateAdapter = true)
data class CarriageAvailableListRequest(
    @Json(name = "company_id") val companyId: String,
    @Json(name = "delivery_method_id") val deliveryMethodId: String? = null,
    @Json(name = "departure_date") val departureDate: LocalDate? = null
)
