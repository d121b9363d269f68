/*
 * One push type, with its name and enabled flag, read from JSON under snake_case keys.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSetting(
    @Json(name = "push_type")
    val pushType: String,
    @Json(name = "push_name")
    val pushName: String,
    @Json(name = "enabled")
    val enabled: Boolean
)
