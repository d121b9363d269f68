/*
 * Holds the media block of a product detail response, which Moshi decodes from the snake_case keys
 * in its annotations.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * videoCovers and videos default to empty lists when their keys are absent. The key
 * is_color_sample_visible fills isColorSampleAvailable.
 */
@JsonClass(generateAdapter = true)
data class ProductMedia(
    @Json(name = "content") val content: List<MediaContent>,
    @Json(name = "rich_content") val richContent: String,
    @Json(name = "is_color_sample_visible") val isColorSampleAvailable: Boolean?,
    @Json(name = "color_sample_url") val colorSample: String?,
    @Json(name = "video_covers") val videoCovers: List<MediaVideo> = emptyList(),
    @Json(name = "videos") val videos: List<MediaVideo> = emptyList()
)
