/*
 * Holds one labelled text pair read from JSON; both key and value must be present and non-null.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfoItemDTO(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String,
)
