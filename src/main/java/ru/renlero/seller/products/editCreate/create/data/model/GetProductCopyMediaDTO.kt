/*
 * Holds a product copy's media: an optional colour sample URL, required rich content, and image,
 * video and video cover lists that default to empty when absent.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductCopyMediaDTO(
    @Json(name = "color_sample_url") val colorSampleUrl: String?,
    @Json(name = "rich_content") val richContent: String,
    @Json(name = "images") val images: List<GetProductCopyMediaImageDTO> = emptyList(),
    @Json(name = "videos") val videos: List<GetProductCopyMediaVideoDTO> = emptyList(),
    @Json(name = "video_covers") val videoCovers: List<GetProductCopyMediaVideoDTO> = emptyList()
)
