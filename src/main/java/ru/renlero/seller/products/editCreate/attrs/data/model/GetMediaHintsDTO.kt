/*
 * Pairs a hint text with its key; both are required strings in the JSON object.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMediaHintsDTO(
    @Json(name = "hint")
    val hint: String,
    @Json(name = "key")
    val key: String
)
