/*
 * Holds a JSON object whose single "value" string may be null or absent.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLTextDTO(
    @Json(name = "value") val value: String?
)
