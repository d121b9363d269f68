/*
 * Holds one button parsed from JSON by a Moshi-generated adapter; a missing or null key fails
 * parsing.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLButtonDTO(
    @Json(name = "disabled") val disabled: Boolean,
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
)
