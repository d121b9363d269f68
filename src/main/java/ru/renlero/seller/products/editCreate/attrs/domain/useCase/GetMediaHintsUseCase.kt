/*
 * Requests media hints for a category and turns the response into a GetMediaHintsVO for media
 * editing. Each hint's string key becomes a GetMediaHintsItemKeyVO. The upload limits go into
 * MediaValidationAttrsVO: counts, image dimensions and file sizes. Each size limit is also
 * formatted for display with MediaHintsMapper.FileSizeFormatter. The injected mapper instance is
 * not called here; only its nested formatter is used.
 */
package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import products.media.hints.GetMediaHintsItemVO
import products.media.hints.GetMediaHintsVO
import app.products.attrs.MediaHintsMapper
import ru.renlero.seller.products.editCreate.attrs.data.model.GetMediaHintsItemKeyVO
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO

class GetMediaHintsUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: MediaHintsMapper
) {
    suspend fun execute(
        categoryId: String?,
        descriptionCategoryId: String?,
        descriptionTypeId: String?
    ): GetMediaHintsVO {
        // A null categoryId is sent as "0", and null description ids are sent as empty strings
        // through orEmpty.
        val response = repository.api.getMediaHints(categoryId ?: "0", descriptionCategoryId.orEmpty(), descriptionTypeId.orEmpty())
        // Video and video cover sizes are widened to Long before they are stored. maxImageFileSize
        // is stored as received and converted to Long only for formatting.
        return GetMediaHintsVO(
            hints = response.hints.map {
                // Keys are matched exactly and with case. Anything other than images,
                // rich_content_json or color_sample_url falls back to OTHER, so an unknown key
                // never fails the mapping.
                GetMediaHintsItemVO(
                    it.hint,
                    when (it.key) {
                        "images" -> GetMediaHintsItemKeyVO.IMAGES
                        "rich_content_json" -> GetMediaHintsItemKeyVO.RICH_CONTENT
                        "color_sample_url" -> GetMediaHintsItemKeyVO.COLOR
                        else -> GetMediaHintsItemKeyVO.OTHER
                    }
                )
            },
            isColorSampleVisible = response.isColorSampleVisible,
            mediaValidationAttrs = MediaValidationAttrsVO(
                imageFileExtensions = response.imageFileExtensions,
                videoFileExtensions = response.videoFileExtensions,
                maxVideoFileSize = response.maxVideoFileSize.toLong(),
                formattedMaxVideoFileSize = MediaHintsMapper.FileSizeFormatter.formatFileSize(response.maxVideoFileSize.toLong()),
                maxVideoCoverFileSize = response.maxVideoCoverFileSize.toLong(),
                formattedMaxVideoCoverFileSize = MediaHintsMapper.FileSizeFormatter.formatFileSize(response.maxVideoCoverFileSize.toLong()),
                maxImageFileSize = response.maxImageFileSize,
                formattedMaxImageFileSize = MediaHintsMapper.FileSizeFormatter.formatFileSize(response.maxImageFileSize.toLong()),
                maxImageHeight = response.maxImageHeight,
                minImageHeight = response.minImageHeight,
                maxImageWidth = response.maxImageWidth,
                minImageWidth = response.minImageWidth,
                maxImagesCount = response.maxImagesCount,
                maxVideosCount = response.maxVideosCount,
                maxVideoCoversCount = response.maxVideoCoversCount,
                maxColorSamplesCount = response.maxColorSamplesCount,
            )
        )
    }
}
