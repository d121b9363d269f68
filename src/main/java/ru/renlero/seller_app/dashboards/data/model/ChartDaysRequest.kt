/*
 * Date range sent as date_from and date_to; both dates are required and serialized through the
 * LocalDate adapter that Moshi provides.
 */
package ru.renlero.seller_app.dashboards.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
internal data class ChartDaysRequest(@Json(name = "date_from") val dateFrom: LocalDate, @Json(name = "date_to") val dateTo: LocalDate)
