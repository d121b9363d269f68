/*
 * Response body listing push settings under the push_settings key, the same key the request uses.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingsResponse(
    @Json(name = "push_settings")
    val pushSettings: List<PushSetting>
)
