/*
 * Holds one quality index reading: nullable ban and observation end times, today's, yesterday's
 * and threshold double values, a show flag and a status. Each is bound by @Json to a snake_case
 * JSON key.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class QualityIndex (
    @Json(name = "ban_end_at")
    val banEndDate: LocalDateTime?,
    @Json(name = "observation_end_at")
    val checkupDate: LocalDateTime?,
    @Json(name = "value")
    val valueToday: kotlin.Double,
    @Json(name = "value_yesterday")
    val valueYesterday: kotlin.Double,
    @Json(name = "ban_threshold")
    val valueThreshold: kotlin.Double,
    @Json(name = "show")
    val show: kotlin.Boolean,
    @Json(name = "status")
    val status: QualityIndex.Status
) {
    /**
     * Without a generated adapter, Status goes through Moshi's standard enum adapter, so the JSON
     * must hold the constant names exactly as written, such as "BAN_GOOD".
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
