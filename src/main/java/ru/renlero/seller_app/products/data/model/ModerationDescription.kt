/*
 * Wraps moderation text, which may be null or absent in JSON.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModerationDescription(
    @Json(name = "text") val text: String?
)
