/*
 * Holds media constraints: the allowed image and video extensions, a list of hints, a color-sample
 * visibility flag, and limits on sizes, dimensions and counts.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-nullable and has no default, so each JSON key must be present. The two
 * video size limits are strings while the image size limit is an Int, so this type does not
 * compare them as numbers.
 */
@JsonClass(generateAdapter = true)
data class GetMediaHintsResponse(
    @Json(name = "image_file_extensions")
    val imageFileExtensions: List<String>,
    @Json(name = "video_file_extensions")
    val videoFileExtensions: List<String>,
    @Json(name = "hints")
    val hints: List<GetMediaHintsDTO>,
    @Json(name = "is_color_sample_visible")
    val isColorSampleVisible: Boolean,
    @Json(name = "max_video_file_size")
    val maxVideoFileSize: String,
    @Json(name = "max_video_cover_file_size")
    val maxVideoCoverFileSize: String,
    @Json(name = "max_image_file_size")
    val maxImageFileSize: Int,
    @Json(name = "max_image_height")
    val maxImageHeight: Int,
    @Json(name = "min_image_height")
    val minImageHeight: Int,
    @Json(name = "max_image_width")
    val maxImageWidth: Int,
    @Json(name = "min_image_width")
    val minImageWidth: Int,
    @Json(name = "max_images_count")
    val maxImagesCount: Int,
    @Json(name = "max_videos_count")
    val maxVideosCount: Int,
    @Json(name = "max_video_covers_count")
    val maxVideoCoversCount: Int,
    @Json(name = "max_color_samples_count")
    val maxColorSamplesCount: Int
)
