/*
 * Models one analytics event with its time, type name and parameters under snake_case JSON keys,
 * and converts it to AnalyticsEventDto.
 */
package ru.renlero.seller_app.common.data.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import gi.AnalyticsEventDto
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class AnalyticsEvent(
    @Json(name = "timestamp") val timestamp: LocalDateTime,
    @Json(name = "event_type") val name: String,
    @Json(name = "params") val params: List<AnalyticsParam>
){
    /**
     * timestamp becomes the ISO-8601 text produced by LocalDateTime.toString.
     */
    fun toEventDto(): AnalyticsEventDto =
        AnalyticsEventDto(
            timestamp = timestamp.toString(),
            eventType = name
        )
}
