/*
 * Loads a product from ProductEditRepository and turns its media into one MediaByIdVO for the
 * media editor. A single execute call makes one repository read and then only maps fields. The
 * colour sample, photos, videos and video covers each become MediaItem entries. For videos and
 * covers, VideoStatusMapper resolves both the status and the link type.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import products.media.mapping.VideoStatusMapper
import app.product.draft.MediaUrl
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.api.presentation.model.VideoType
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaByIdVO
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaItem

/**
 * Keeps no state between calls, so one instance can serve repeated loads of different products.
 */
internal class GetProductMediaByIdUseCase(
    private val productsRepository: ProductEditRepository,
    private val mapper: VideoStatusMapper,
) {
    /**
     * Nothing here catches exceptions, so a failing repository read propagates straight out of
     * this suspend call.
     */
    suspend fun execute(productId: String): MediaByIdVO {
        // Asks for the product with fromDraft = false, so the fields below come from that
        // non-draft read.
        val response = productsRepository.getProductById(
            productId = productId,
            fromDraft = false,
        )
        // In each list, only the element at index 0 gets isPrimary = true. For content [a, b, c],
        // only a is primary, and an empty list yields no primary item. Videos and covers share one
        // mapping. errorMessage becomes an empty string when error or its message is null. The
        // when over the parser result has no else branch, so any new MediaUrl subtype must be
        // handled there before this compiles.
        return MediaByIdVO(
            categoryId = response.categoryId,
            descriptionCategoryId = response.descriptionCategoryId,
            descriptionTypeId = response.descriptionTypeId,
            richContent = response.media.richContent,
            isColorSampleAvailable = response.media.isColorSampleAvailable,
            colorSample = response.media.colorSample?.let {
                // The sample is a single string, so it fills both previewUrl and url; a null
                // colorSample leaves the field null rather than creating an item.
                MediaItem.COLOR_SAMPLE(
                    previewUrl = it,
                    url = it,
                )
            },
            photos = response.media.content.mapIndexed { index, appGetContentItem ->
                MediaItem.PHOTO(
                    previewUrl = appGetContentItem.previewUrl,
                    url = appGetContentItem.url,
                    isPrimary = index == 0,
                )
            },
            videos = response.media.videos.mapIndexed { index, video ->
                MediaItem.VideoItem.VIDEO(
                    previewUrl = video.previewUrl,
                    url = video.srcUrl,
                    title = video.title,
                    hlsUrl = video.hlsUrl,
                    errorMessage = video.error?.message.orEmpty(),
                    status = mapper.toVideoStatus(video.status),
                    // The parsed source url tells a direct video link from a YouTube one
                    videoType = when (mapper.videoUrlParser.parse(video.srcUrl)) {
                        is MediaUrl.VideoUrl -> VideoType.VideoUrl
                        is MediaUrl.YouTubeUrl -> VideoType.YouTubeUrl
                    },
                    isPrimary = index == 0,
                )
            },
            videoCovers = response.media.videoCovers.mapIndexed { index, video ->
                MediaItem.VideoItem.VIDEO_COVER(
                    previewUrl = video.previewUrl,
                    url = video.srcUrl,
                    title = video.title,
                    hlsUrl = video.hlsUrl,
                    errorMessage = video.error?.message.orEmpty(),
                    status = mapper.toVideoStatus(video.status),
                    videoType = when (mapper.videoUrlParser.parse(video.srcUrl)) {
                        is MediaUrl.VideoUrl -> VideoType.VideoUrl
                        is MediaUrl.YouTubeUrl -> VideoType.YouTubeUrl
                    },
                    isPrimary = index == 0,
                )
            }
        )
    }
}
