/*
 * Carries a company id, a date range and two flags, all non-null, serialized under snake_case keys
 * by WarehouseRequestJsonAdapter.
 */
package ru.renlero.seller_app.dashboards.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
internal data class WarehouseRequest(@Json(name = "company_id") val companyId: String, @Json(name = "date_from") val dateFrom: LocalDate, @Json(name = "date_to") val dateTo: LocalDate, @Json(name = "fbo_enabled") val fboEnabled: Boolean, @Json(name = "fbs_enabled") val fbsEnabled: Boolean)
