/*
 * Holds one key and hint string pair, and both must be present and non-null when parsed.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintDTO(
    @Json(name = "key")
    val key: String,
    @Json(name = "hint")
    val hint: String
)
