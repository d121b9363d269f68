/*
 * Holds a JSON object with a single required, non-null "value" string.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLTitleDTO(
    @Json(name = "value") val value: String
)
