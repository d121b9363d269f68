/*
 * Describes one analytics JSON payload. It holds the user and their roles, the device platform and
 * model, screen size, density, OS and app versions, and a batch of events. Kotlin names map to
 * snake_case keys.
 */
package ru.renlero.seller_app.common.data.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "roles") val roles: List<String>,
    @Json(name = "platform") val platform: String,
    @Json(name = "device") val deviceName: String,
    @Json(name = "screen_width") val screenWidth: Int,
    @Json(name = "screen_height") val screenHeight: Int,
    @Json(name = "density") val density: Float,
    @Json(name = "os_ver") val osVersion: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "events") val events: List<AnalyticsEvent>
)
