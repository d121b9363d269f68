/*
 * Holds the media validation limits: allowed image and video extensions, size caps with
 * display-ready text, image height and width bounds, and per-kind count caps.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import app.core.time.UiText

/**
 * Every field has a default, so an instance built with no arguments holds empty extension lists,
 * zero for each number and UiText.EMPTY for each formatted size.
 */
data class MediaValidationAttrsVO(
    val imageFileExtensions: List<String> = emptyList(),
    val videoFileExtensions: List<String> = emptyList(),
    val maxVideoFileSize: Long = 0L,
    val formattedMaxVideoFileSize: UiText = UiText.EMPTY,
    val maxVideoCoverFileSize: Long = 0L,
    val formattedMaxVideoCoverFileSize: UiText = UiText.EMPTY,
    val maxImageFileSize: Int = 0,
    val formattedMaxImageFileSize: UiText = UiText.EMPTY,
    val maxImageHeight: Int = 0,
    val minImageHeight: Int = 0,
    val maxImageWidth: Int = 0,
    val minImageWidth: Int = 0,
    val maxImagesCount: Int = 0,
    val maxVideosCount: Int = 0,
    val maxVideoCoversCount: Int = 0,
    val maxColorSamplesCount: Int = 0
)
