/*
 * Request body for updating a push token: hwid, token and platform are required strings, and the
 * four other fields default to null when left out.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenUpdateRequest(
    @Json(name = "hwid")
    val hardwareId: String,
    @Json(name = "token")
    val pushToken: String,
    @Json(name = "app_ver")
    val appVersion: String? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "os_ver")
    val androidVersion: String? = null,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "tz_offset")
    val timeZoneOffset: Long? = null,
)
