/*
 * Body for the warehouse query: company id, a date window and the FBO and FBS flags.
 * GetWarehouseDataUseCase fills it from UserRepository with a 14-day window ending today.
 */
package ru.renlero.seller_app.dashboard.master.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class WarehouseRequest(
    @Json(name = "company_id") val companyId: String,
    @Json(name = "date_from") val dateFrom: LocalDate,
    @Json(name = "date_to") val dateTo: LocalDate,
    @Json(name = "fbo_enabled") val fboEnabled: Boolean,
    @Json(name = "fbs_enabled") val fbsEnabled: Boolean
)
