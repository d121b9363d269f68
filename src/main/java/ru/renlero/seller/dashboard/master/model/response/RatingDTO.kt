/*
 * Holds one rating entry as the JSON delivers it. hint, title, widget_type and both visibility
 * flags are required, while observation_end_at, status and value may be null.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class RatingDTO(
    @Json(name = "hint") public val hint: RatingHintDTO,
    @Json(name = "observation_end_at") public val observationEndAt: LocalDateTime?,
    @Json(name = "status") public val status: RatingStatusDTO?,
    @Json(name = "title") public val title: String,
    @Json(name = "value") public val `value`: String?,
    @Json(name = "visibility_fbo") public val visibilityFbo: Boolean,
    @Json(name = "visibility_fbs") public val visibilityFbs: Boolean,
    @Json(name = "widget_type") public val widgetType: String,
) {
    /**
     * Overriding toString replaces the data-class version, so any new field must be added here by
     * hand to appear in the string.
     */
    override fun toString(): String = "RatingDTO(hint=$hint, observationEndAt=$observationEndAt, " +
        "status=$status, title=$title, value=$value, visibilityFbo=$visibilityFbo, " +
        "visibilityFbs=$visibilityFbs, widgetType=$widgetType)"
}
