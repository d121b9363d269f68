/*
 * Holds optional moderation text that Moshi reads from the JSON key text.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModerationDescription(
    @Json(name = "text")
    val text: String?,
)
