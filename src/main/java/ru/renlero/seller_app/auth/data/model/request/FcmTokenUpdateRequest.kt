/*
 * Carries a hardware id and FCM token, plus optional app, OS, platform and time-zone details that
 * default to null when omitted.
 */
package ru.renlero.seller_app.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FcmTokenUpdateRequest(
    @Json(name = "hwid") val hardwareId: String,
    @Json(name = "token") val fcmToken: String,
    @Json(name = "app_ver") val appVersion: String? = null,
    @Json(name = "os_ver") val androidVersion: String? = null,
    @Json(name = "platform") val platform: String? = null,
    @Json(name = "tz_offset") val timeZoneOffset: Long? = null,
)
