/*
 * Holds one date's figures: a presence flag, two sums and two counts, each figure paired with an
 * optional delta and mapped to a snake_case JSON key.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

/**
 * Only the four delta properties may be null; ChartDayJsonAdapter requires every other key to be
 * present and non-null.
 */
@JsonClass(generateAdapter = true)
class ChartDay(
    @Json(name = "date") val date: LocalDate,
    @Json(name = "present") val isPresent: Boolean,
    @Json(name = "sum") val sum: Double,
    @Json(name = "sum_delta") val sumDelta: Double?,
    @Json(name = "sum_delivered") val sumDelivered: Double,
    @Json(name = "sum_delivered_delta") val sumDeliveredDelta: Double?,
    @Json(name = "quantity_ordered") val orderedCount: Int,
    @Json(name = "quantity_ordered_delta") val orderedCountDelta: Double?,
    @Json(name = "quantity_bought_out") val deliveredCount: Int,
    @Json(name = "quantity_bought_out_delta") val deliveredCountDelta: Double?,
)
