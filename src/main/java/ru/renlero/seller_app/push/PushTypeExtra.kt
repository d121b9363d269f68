/*
 * Wraps the PushType read from the JSON key push_type.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTypeExtra(
    @Json(name = "push_type") val pushType: PushType
)
