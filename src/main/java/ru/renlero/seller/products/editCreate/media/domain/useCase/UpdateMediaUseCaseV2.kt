/*
 * Builds one media-update request for a product from image URLs, rich content and video samples,
 * and sends it through the repository's API. It then turns the returned errors into presentation
 * objects. The work is a single pass. Samples without a URL are dropped and the rest are wrapped
 * in DTOs. After updateMediaV2 is called, each error code, detail code and detail name is matched
 * against fixed strings and falls back to UNKNOWN.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import products.media.mapping.UpdateMediaMapperHolder
import products.media.mapping.UpdateRequestMapper
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.media.data.model.ImagesMediaDTO
import ru.renlero.seller.products.editCreate.media.data.model.UpdateMediaRequestV2
import ru.renlero.seller.products.editCreate.media.data.model.ValuesDTO
import ru.renlero.seller.products.editCreate.media.data.model.VideoCoversDTO
import ru.renlero.seller.products.editCreate.media.data.model.VideosDTO
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.UpdateMediaErrorCode
import ru.renlero.seller.products.editCreate.media.presentation.model.UpdateMediaErrorVO
import ru.renlero.seller.products.editCreate.media.presentation.model.UpdateMediaErrorsDetailCodeVO
import ru.renlero.seller.products.editCreate.media.presentation.model.UpdateMediaErrorsDetailNameVO
import ru.renlero.seller.products.editCreate.media.presentation.model.UpdateMediaErrorsDetailsVO

class UpdateMediaUseCaseV2(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val updateMediaMapper: UpdateMediaMapperHolder,
    private val updateRequestMapper: UpdateRequestMapper,
) {
    /**
     * Returns an empty list when the server reports no errors. Exceptions from the API call are
     * not caught here and reach the caller.
     */
    suspend fun execute(
        productId: String,
        requestId: String,
        images: List<String>?,
        richContent: String,
        videoCover: ColorSample?,
        videoSamples: List<ColorSample>?,
    ): List<UpdateMediaErrorVO> {

        // A cover without a URL yields null, and the cover is left out entirely. A missing title
        // becomes an empty string. For example, ColorSample(url = null, title = "a") gives no
        // cover value.
        val videoCoversValues = videoCover?.let { cover -> cover.url?.let { ValuesDTO(it, cover.title ?: "") } }
        // Unlike the cover, a sample without a title uses its own URL as the title. Samples
        // lacking a URL are skipped, and a null list becomes empty.
        val videosValues =
            videoSamples?.mapNotNull { cover -> cover.url?.let { ValuesDTO(it, cover.title ?: it) } } ?: emptyList()

        // requestId is sent as the colorSample field. images stays null when the argument is null.
        // Covers and videos are always sent as lists, and listOfNotNull turns a missing cover into
        // an empty list.
        val requestV2 = UpdateMediaRequestV2(
            colorSample = requestId,
            images = images?.let { it1 -> ImagesMediaDTO(it1) },
            productId = productId,
            richContent = richContent,
            videoCovers = VideoCoversDTO(listOfNotNull(videoCoversValues)),
            videos = VideosDTO(videosValues)
        )

        val updateMediaV2 = productEditCreateRepository.api.updateMediaV2(requestV2)

        // Each server error maps to one VO in the same order. Strings are compared exactly, so
        // "validation_error" would become UNKNOWN. Among the detail codes, only the rich-content
        // one is lowercase. The only detail name recognised is rich_content_json. Messages and
        // values pass through unchanged.
        return updateMediaV2.errors.map { errors ->
            UpdateMediaErrorVO(
                code = when (errors.code) {
                    "VALIDATION_ERROR" -> UpdateMediaErrorCode.VALIDATION_ERROR
                    "INVALID_VALUE_DICTIONARY_TYPE_ID" -> UpdateMediaErrorCode.INVALID_VALUE_DICTIONARY_TYPE_ID
                    else -> UpdateMediaErrorCode.UNKNOWN
                },
                message = errors.message,
                details = errors.details.map { errorsDetail ->
                    UpdateMediaErrorsDetailsVO(
                        code = when (errorsDetail.code) {
                            "invalid_rich_content_json" -> UpdateMediaErrorsDetailCodeVO.INVALID_RICH_CONTENT
                            "INVALID_MEDIA_ATTRIBUTE_MODEL" -> UpdateMediaErrorsDetailCodeVO.INVALID_MEDIA_ATTRIBUTE_MODEL
                            "COMMON_FIELD_ERROR" -> UpdateMediaErrorsDetailCodeVO.COMMON_FIELD_ERROR
                            "INVALID_ADDITIONAL_ATTRIBUTE_MODEL" -> UpdateMediaErrorsDetailCodeVO.INVALID_ADDITIONAL_ATTRIBUTE_MODEL
                            else -> UpdateMediaErrorsDetailCodeVO.UNKNOWN
                        },
                        message = errorsDetail.message,
                        name = when (errorsDetail.name) {
                            "rich_content_json" -> UpdateMediaErrorsDetailNameVO.RICH_CONTENT_JSON
                            else -> UpdateMediaErrorsDetailNameVO.UNKNOWN
                        },
                        value = errorsDetail.value,
                    )
                }
            )
        }
    }
}
