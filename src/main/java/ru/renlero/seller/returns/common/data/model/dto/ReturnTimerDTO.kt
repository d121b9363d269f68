/*
 * Holds the three optional timestamps of a return timer under snake_case JSON keys, each
 * defaulting to null when absent.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ReturnTimerDTO(
    @Json(name = "danger_time")
    val dangerTime: LocalDateTime? = null,
    @Json(name = "start_time")
    val startTime: LocalDateTime? = null,
    @Json(name = "end_time")
    val endTime: LocalDateTime? = null
)
