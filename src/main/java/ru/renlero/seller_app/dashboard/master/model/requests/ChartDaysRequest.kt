/*
 * Date range for chart data, serialized as date_from and date_to; both fields are required when
 * parsing.
 */
package ru.renlero.seller_app.dashboard.master.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ChartDaysRequest(
    @Json(name = "date_from") val dateFrom: LocalDate,
    @Json(name = "date_to") val dateTo: LocalDate
)
