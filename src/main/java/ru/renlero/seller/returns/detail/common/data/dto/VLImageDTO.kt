/*
 * Holds the required url string of an image content block.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLImageDTO(
    @Json(name = "url")
    val url: String
)
