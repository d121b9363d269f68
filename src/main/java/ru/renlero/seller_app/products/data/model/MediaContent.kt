/*
 * Describes one media item: its content type, the main URL and a preview URL, all three required
 * in JSON.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaContent(
    @Json(name = "content_type") val contentType: MediaContentType,
    @Json(name = "url") val url: String,
    @Json(name = "preview_url") val previewUrl: String
)
