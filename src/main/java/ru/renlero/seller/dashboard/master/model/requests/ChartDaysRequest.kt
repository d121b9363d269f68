/*
 * Request body holding a chart date range, with both dates required and sent as date_from and
 * date_to.
 */
package ru.renlero.seller.dashboard.master.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ChartDaysRequest(
    @Json(name = "date_from") val dateFrom: LocalDate,
    @Json(name = "date_to") val dateTo: LocalDate
)
