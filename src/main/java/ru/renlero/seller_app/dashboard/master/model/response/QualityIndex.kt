/*
 * Holds a quality index reading: today's and yesterday's values, a threshold, a show flag, a
 * status and two optional timestamps.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(
    generateAdapter = true
)
data class QualityIndex(
    @Json(name = "ban_end_at")
    val banEndDate: LocalDateTime?,
    @Json(name = "observation_end_at")
    val checkupDate: LocalDateTime?,
    @Json(name = "value")
    val valueToday: Double,
    @Json(name = "value_yesterday")
    val valueYesterday: Double,
    @Json(name = "ban_threshold")
    val valueThreshold: Double,
    @Json(name = "show")
    val show: Boolean,
    @Json(name = "status")
    val status: Status
) {
    /**
     * With no adapter produced for the enum, Moshi's built-in enum handling maps JSON strings to
     * these constant names, and an unknown string fails.
     */
    @JsonClass(generateAdapter = false)
    enum class Status {
        ALL_GOOD,
        WARNING,
        OBSERVATION_GOOD,
        OBSERVATION_BAD,
        BAN_BAD,
        BAN_GOOD
    }
}
