/*
 * Holds a required hint string and key string, read from the JSON keys of the same names.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintsDTO(
    @Json(name = "hint")
    val hint: String,
    @Json(name = "key")
    val key: String
)
