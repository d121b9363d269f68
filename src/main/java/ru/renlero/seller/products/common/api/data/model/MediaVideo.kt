/*
 * Describes one video with its id, urls, title and status. error is the only nullable property, so
 * it is the only one that may be absent or null in the JSON.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaVideo(
    @Json(name = "error")
    val error: MediaVideoCoverError?,
    @Json(name = "hls_url")
    val hlsUrl: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "preview_url")
    val previewUrl: String,
    @Json(name = "src_url")
    val srcUrl: String,
    @Json(name = "status")
    val status: VideoStatusDTO,
    @Json(name = "title")
    val title: String,
)
