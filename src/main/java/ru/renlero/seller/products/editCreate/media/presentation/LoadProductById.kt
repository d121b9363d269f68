/*
 * Fetches one product's media by its id and loads it into the media step's view state. The fetched
 * photos, videos, first video cover, rich content, color sample and category ids are layered onto
 * the current state through a chain of copies. The result is both applied and stored as
 * `initialState`. Then the video links go to `productStorage`, and hints are loaded for the new
 * categories.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaByIdVO
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaItem

internal suspend fun MediaViewModel.loadProductById(productId: String) {
    // If this suspend call throws, it does so before any state is set, so the screen keeps its old
    // state.
    val productMedia: MediaByIdVO = getProductMediaById.execute(productId)
    val viewState: MediaViewState = viewState()

    // Photos keep only their url. Of several video covers only the first is used, so with two
    // covers the second is dropped. A missing color sample gives a null url, and a null
    // availability flag counts as false.
    val newState: MediaViewState = (viewState
        .withPhotoList(productMedia.photos.map { ColorSample.UrlPhotoItem(url = it.url) }))
        .withVideoList(productMedia.videos.map { it.toVideoItem() })
        .withVideoCover(productMedia.videoCovers.firstOrNull()?.toVideoItem())
        .withRichContent(productMedia.richContent)
        .withColorSampleUrl(productMedia.colorSample?.url)
        .let { MediaViewState.withColor(it, productMedia.isColorSampleAvailable ?: false) }
        .withCategoryIds(
            categoryId = productMedia.categoryId,
            descriptionCategoryId = productMedia.descriptionCategoryId,
            descriptionTypeId = productMedia.descriptionTypeId,
        )
    setViewState(newState)
    // The same state object is both shown and kept as `initialState`.
    initialState = newState
    val videoIds = productMedia.videos.map { it.url }
    // Only the video urls are passed, copied into a new `ArrayList`. Photos are not included.
    productStorage.validateAttributes(ArrayList(videoIds))

    // Hints are loaded for the categories of the state that was just applied
    loadMediaHints(
        categoryId = viewState().categoryId,
        descriptionCategoryId = viewState().descriptionCategoryId,
        descriptionTypeId = viewState().descriptionTypeId
    )
}

/** A video of the loaded product as the media step lists it: its preview shown, the video link kept. */
private fun MediaItem.VideoItem.toVideoItem(): ColorSample.UrlVideoItem =
    ColorSample.UrlVideoItem(
        url = previewUrl,
        title = title,
        videoUrl = url,
        videoType = videoType,
        isPrimary = isPrimary,
        hlsUrl = hlsUrl,
    )
