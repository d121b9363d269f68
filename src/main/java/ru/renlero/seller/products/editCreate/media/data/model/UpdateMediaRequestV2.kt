/*
 * Describes a media update for one product: product_id is required, and the color sample URL,
 * images, rich content JSON, video covers and videos are each optional.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateMediaRequestV2(
    @Json(name = "color_sample_url")
    val colorSample: String?,
    @Json(name = "images")
    val images: ImagesMediaDTO?,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "rich_content_json")
    val richContent: String?,
    @Json(name = "video_covers")
    val videoCovers: VideoCoversDTO?,
    @Json(name = "videos")
    val videos: VideosDTO?
)
