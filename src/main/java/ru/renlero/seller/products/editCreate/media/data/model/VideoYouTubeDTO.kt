/*
 * Holds a preview URL and a URL, both required non-null strings, for one video entry.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoYouTubeDTO(
    @Json(name = "preview_url") val previewUrl: String,
    @Json(name = "url") val url: String
)
