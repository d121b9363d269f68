/*
 * Holds one day of dashboard chart data: the date, a presence flag, sums, counts and an optional
 * delta for each.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Only the four delta fields are nullable, so the JSON may omit them or send null; every other
 * field is required.
 */
@JsonClass(generateAdapter = true)
class ChartDayDTO(
    @Json(name = "date") val date: LocalDate,
    @Json(name = "present") val isPresent: Boolean,
    @Json(name = "sum") val sum: Double,
    @Json(name = "sum_delta") val sumDelta: Double?,
    @Json(name = "sum_delivered") val sumDelivered: Double,
    @Json(name = "sum_delivered_delta") val sumDeliveredDelta: Double?,
    @Json(name = "quantity_ordered") val orderedCount: Int,
    @Json(name = "quantity_ordered_delta") val orderedDelta: Double?,
    @Json(name = "quantity_bought_out") val deliveredCount: Int,
    @Json(name = "quantity_bought_out_delta") val deliveredDelta: Double?,
)
