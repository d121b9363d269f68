/*
 * Holds one supply time slot as a start and end LocalDateTime, read from the from_local and
 * to_local keys.
 */
package ru.renlero.seller.supplies.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SupplyTimeSlotDTO(
    @Json(name = "from_local") val fromLocal: LocalDateTime,
    @Json(name = "to_local") val toLocal: LocalDateTime,
)
