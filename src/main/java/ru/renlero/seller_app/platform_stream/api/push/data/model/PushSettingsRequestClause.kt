/*
 * One entry of a push settings request: a push type string and whether that type should be
 * enabled.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingsRequestClause(
    @Json(name = "push_type")
    val pushType: String,
    @Json(name = "enabled")
    val enabled: Boolean
)
