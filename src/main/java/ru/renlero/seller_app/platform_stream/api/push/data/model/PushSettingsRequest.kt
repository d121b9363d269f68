/*
 * Request body that sends a list of push type and enabled pairs under the push_settings JSON key.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingsRequest(
    @Json(name = "push_settings")
    val pushSettingResponses: List<PushSettingsRequestClause>
)
