/*
 * Groups one product's media by kind (photos, an optional color sample, videos and video covers)
 * together with category ids, rich content text and nullable flags.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class MediaByIdVO(
    val categoryId: String,
    val descriptionCategoryId: String?,
    val descriptionTypeId: String?,
    val richContent: String,
    val isColorSampleAvailable: Boolean?,
    val colorSample: MediaItem.COLOR_SAMPLE?,
    val photos: List<MediaItem.PHOTO>,
    val videos: List<MediaItem.VideoItem.VIDEO>,
    val videoCovers: List<MediaItem.VideoItem.VIDEO_COVER>
)
