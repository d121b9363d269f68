/*
 * Holds one dated chart point: a date, a presence flag, a sum, a delivered sum and two counts,
 * each with a nullable delta.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(
    generateAdapter = true
)
class ChartDay(
    @Json(name = "date")
    val date: LocalDate,
    @Json(name = "present")
    val isPresent: Boolean,
    @Json(name = "sum")
    val sum: Double,
    @Json(name = "sum_delta")
    val sumDelta: Double?,
    @Json(name = "sum_delivered")
    val sumDelivered: Double,
    @Json(name = "sum_delivered_delta")
    val sumDeliveredDelta: Double?,
    @Json(name = "quantity_ordered")
    val orderedCount: Int,
    @Json(name = "quantity_ordered_delta")
    val orderedCountDelta: Double?,
    @Json(name = "quantity_bought_out")
    val deliveredCount: Int,
    @Json(name = "quantity_bought_out_delta")
    val deliveredCountDelta: Double?
)
