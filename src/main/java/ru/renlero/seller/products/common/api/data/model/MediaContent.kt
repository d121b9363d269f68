/*
 * Holds a required media url and preview url, read from the url and preview_url keys.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaContent(
    @Json(name = "url")
    val url: String,
    @Json(name = "preview_url")
    val previewUrl: String
)
