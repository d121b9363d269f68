package ru.renlero.seller.products.editCreate.attrs.domain.useCase

import products.media.hints.MediaHintItem
import products.media.hints.MediaHints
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
    ): MediaHints {
        // A null categoryId is sent as "0", the same as in GetCreateAttrsUseCase.
        val response = repository.api.getMediaHints(categoryId ?: "0", descriptionCategoryId, descriptionTypeId)
        // The MediaValidationAttrsVO arguments are positional, so their order must match its
        // constructor. Each size limit is passed twice: first as a raw number, then as text from
        // formatFileSize.
        return MediaHints(
            hints = response.hints.map {
                // Any key other than the three listed becomes OTHER, so an unexpected key still
                // yields a hint item.
                MediaHintItem(
                    it.hint,
                    // The hint's key names the media section it belongs to
                    when (it.key) {
                        "images" -> GetMediaHintsItemKeyVO.IMAGES
                        "rich_content_json" -> GetMediaHintsItemKeyVO.RICH_CONTENT
                        "color_sample_url" -> GetMediaHintsItemKeyVO.COLOR
                        else -> GetMediaHintsItemKeyVO.OTHER
                    }
                )
            },
            showHints = response.showHints,
            validationVO = MediaValidationAttrsVO(
                response.imageExtensions,
                response.videoExtensions,
                response.maxImageSize.toLong(),
                MediaHintsMapper.FileSizeFormatter.formatFileSize(response.maxImageSize.toLong()),
                response.maxVideoSize.toLong(),
                MediaHintsMapper.FileSizeFormatter.formatFileSize(response.maxVideoSize.toLong()),
                response.maxColorSampleSize,
                MediaHintsMapper.FileSizeFormatter.formatFileSize(response.maxColorSampleSize),
                response.minImageWidth,
                response.minImageHeight,
                response.maxImageWidth,
                response.maxImageHeight,
                response.minImagesCount,
                response.maxImagesCount,
                response.minVideoDuration,
                response.maxVideoDuration,
            )
        )
    }
}
