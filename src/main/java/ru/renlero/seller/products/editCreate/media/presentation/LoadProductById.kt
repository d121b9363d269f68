package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.ProductEditMediaVO

internal suspend fun MediaViewModel.loadProductById(productId: String) {
    val productMedia: ProductEditMediaVO = getProductMediaById.getProductMedia(productId)
    val viewState: MediaViewState = viewState()

    // Only the first video cover is kept, and a missing colour-sample availability flag counts as
    // false.
    val newState: MediaViewState = (viewState
        .withPhotoList(productMedia.photos.map { ColorSample.UrlPhotoItem(url = it.url) }))
        .withVideoList(productMedia.videos.map { it.toVideoItem() })
        .withVideoCover(productMedia.videoCovers.firstOrNull()?.toVideoItem())
        .withRichContent(productMedia.richContent)
        .withColorSampleUrl(productMedia.colorSample?.url)
        .withColor(productMedia.isColorSampleAvailable ?: false)
        .withCategoryIds(
            categoryId = productMedia.categoryId,
            descriptionCategoryId = productMedia.descriptionCategoryId,
            descriptionTypeId = productMedia.descriptionTypeId,
        )
    viewState(newState)
    // initialState is set to exactly the state just shown, so both start equal after loading.
    initialState = newState
    // Video URLs are what get passed to storage as the media identifiers.
    val videoIds = productMedia.videos.map { it.url }
    productStorage.updateMediaUrls(videoIds)

    // Hints are loaded for the categories of the state that was just applied
    loadMediaHints(
        categoryId = viewState().categoryId,
        descriptionCategoryId = viewState().descriptionCategoryId,
        descriptionTypeId = viewState().descriptionTypeId
    )
}
