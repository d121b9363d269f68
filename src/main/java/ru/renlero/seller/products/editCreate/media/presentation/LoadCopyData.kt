/*
 * Fills the view state from CopyMediaArgs, mapping each image, video, cover and colour sample to a
 * UrlPhotoItem or UrlVideoItem, then requests media hints for the copied category and type ids.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import products.copy.args.CopyMediaArgs
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample

internal fun MediaViewModel.loadCopyData(copyData: CopyMediaArgs?) {
    // Throws IllegalArgumentException when no copy data is given; after this line copyData is
    // treated as non-null.
    requireNotNull(copyData)

    val state = viewState
    // Lists are mapped one to one and keep their order, and a null richContent is stored as an
    // empty string.
    val newState = state.copy(
        categoryId = copyData.commercialCategoryId,
        descriptionCategoryId = copyData.descriptionCategoryId,
        descriptionTypeId = copyData.descriptionTypeId,
        photoList = copyData.images.map {
            ColorSample.UrlPhotoItem(
                url = it.url,
                title = it.title,
            )
        },
        videoList = copyData.videos.map {
            ColorSample.UrlVideoItem(
                title = it.title,
                url = it.url,
                videoUrl = it.videoUrl,
                videoType = it.videoType,
                hlsUrl = it.hlsUrl,
                isPrimary = it.isPrimary,
            )
        },
        videoCover = copyData.videoCover?.let {
            // Runs only when a cover was copied; otherwise videoCover stays null, and colorSample
            // is handled the same way.
            ColorSample.UrlVideoItem(
                title = it.title,
                url = it.url,
                videoUrl = it.videoUrl,
                videoType = it.videoType,
                hlsUrl = it.hlsUrl,
                isPrimary = it.isPrimary,
            )
        },
        colorSample = copyData.colorSample?.let {
            ColorSample.UrlPhotoItem(
                url = it.url,
                title = it.title,
            )
        },
        richContent = copyData.richContent ?: "",
    )

    setViewState(newState)
    // Passes the same ids that were just stored, so the hints match the copied category.
    loadMediaHints(
        copyData.commercialCategoryId,
        copyData.descriptionCategoryId,
        copyData.descriptionTypeId,
    )
}
