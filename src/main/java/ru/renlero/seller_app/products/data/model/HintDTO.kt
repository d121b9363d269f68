/*
 * Holds one key and hint pair from JSON; both strings are required and non-null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintDTO(
    @Json(name = "key") val key: String,
    @Json(name = "hint") val hint: String
)
