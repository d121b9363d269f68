/*
 * Describes one rating widget read from JSON. It has a required hint, title, two visibility flags
 * and widget type, plus an optional observation end time, status and value text.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RatingDTO(
    @Json(name = "hint")
    val hint: RatingHintDTO,
    @Json(name = "observation_end_at")
    val observationEndAt: LocalDateTime?,
    @Json(name = "status")
    val status: RatingStatusDTO?,
    @Json(name = "title")
    val title: String,
    @Json(name = "value")
    val value: String?,
    @Json(name = "visibility_fbo")
    val visibilityFbo: Boolean,
    @Json(name = "visibility_fbs")
    val visibilityFbs: Boolean,
    @Json(name = "widget_type")
    val widgetType: String
) {
    /**
     * There are four possible statuses. The field holding one is nullable, so a missing status
     * stays null.
     */
    @JsonClass(generateAdapter = false)
    enum class RatingStatusDTO {
        WARNING, BAN, OVERPRICE, NO_DATA
    }
}
