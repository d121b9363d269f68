/*
 * Sends a Yandex link to the backend for import and turns its string-coded reply into typed errors
 * and items. execute builds an UploadMediaFromYandexRequest and posts it through the repository's
 * api. It then maps each reply string to an enum: error codes, error levels and item validation
 * codes. Strings that match no case fall to a fallback enum value instead of failing.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import products.media.mapping.UploadMediaFromYandexMapper
import products.media.mapping.YandexTypeMapper
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.media.data.model.UploadMediaFromYandexRequest
import ru.renlero.seller.products.editCreate.media.data.model.YandexTypeDTO
import ru.renlero.seller.products.editCreate.media.presentation.model.CodeError
import ru.renlero.seller.products.editCreate.media.presentation.model.ErrorsVO
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemsVO
import ru.renlero.seller.products.editCreate.media.presentation.model.LevelError
import ru.renlero.seller.products.editCreate.media.presentation.model.UploadMediaFromYandexVO
import ru.renlero.seller.products.editCreate.media.presentation.model.ValidationErrorVO
import ru.renlero.seller.products.editCreate.media.presentation.model.YandexTypeVO

internal class UploadMediaFromYandexUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val uploadMediaFromYandexMapper: UploadMediaFromYandexMapper,
    private val typeMapper: YandexTypeMapper,
) {
    /**
     * countToLoad is passed through as the request limit with no range check, so zero or negative
     * values reach the server unchanged.
     */
    suspend fun execute(
        countToLoad: Int,
        link: String,
        type: YandexTypeVO,
    ): UploadMediaFromYandexVO {
        val body = UploadMediaFromYandexRequest(
            limit = countToLoad,
            link = link,
            type = when (type) {
                YandexTypeVO.IMAGES -> YandexTypeDTO.IMAGES
                // YandexTypeDTO has no cover value, so a VIDEO_COVER request sends the same body
                // as a VIDEOS request. The server cannot tell the two apart from this call.
                YandexTypeVO.VIDEOS, YandexTypeVO.VIDEO_COVER -> YandexTypeDTO.VIDEOS
            },
        )
        // Network or parsing failures throw out of execute; they are not turned into ErrorsVO
        // entries.
        val response = productEditCreateRepository.api.uploadMediaFromYandex(body)
        // Both lists keep the order and size of the response lists; each response entry maps to
        // exactly one output entry.
        return UploadMediaFromYandexVO(
            errors = response.errors.map {
                // Matching is exact and case-sensitive. An unlisted code such as "TIMEOUT" becomes
                // INTERNAL_ERROR. A level other than lowercase "warning" or "error", for example
                // "Error", becomes UNKNOWN. The message is copied unchanged.
                ErrorsVO(
                    code = when (it.code) {
                        "INVALID_URL" -> CodeError.INVALID_URL
                        "PICS_MORE_THAN_LIMIT" -> CodeError.PICS_MORE_THAN_LIMIT
                        "VIDEOS_MORE_THAN_LIMIT" -> CodeError.VIDEOS_MORE_THAT_LIMIT
                        "PICS_NOT_FOUND" -> CodeError.PICS_NOT_FOUND
                        "VIDEOS_NOT_FOUND" -> CodeError.VIDEOS_NOT_FOUND
                        "YA_DISK_API_FAILED" -> CodeError.YA_DISK_API_FAILED
                        else -> CodeError.INTERNAL_ERROR
                    },
                    message = it.message,
                    level = when (it.level) {
                        "warning" -> LevelError.WARNING
                        "error" -> LevelError.ERROR
                        else -> LevelError.UNKNOWN
                    },
                )
            },
            items = response.items.map {
                // A null validationError stays null, while an unlisted code such as "TOO_DARK"
                // maps to UNKNOWN, so callers can still tell "no error" from "unrecognised error".
                ItemsVO(
                    name = it.name,
                    url = it.url,
                    validationError = it.validationError?.let { validationError ->
                        when (validationError.code) {
                            "HAS_WATERMARK" -> ValidationErrorVO.HAS_WATERMARK
                            "DUPLICATE_FOUND" -> ValidationErrorVO.DUPLICATE_FOUND
                            "INVALID_DIMENSIONS" -> ValidationErrorVO.INVALID_DIMENSIONS
                            "INVALID_FILE_SIZE" -> ValidationErrorVO.INVALID_FILE_SIZE
                            "INVALID_FORMAT" -> ValidationErrorVO.INVALID_FORMAT
                            "IS_BLACK_AND_WHITE" -> ValidationErrorVO.IS_BLACK_AND_WHITE
                            "MODERATION_RESULT_IS_UNKNOWN" -> ValidationErrorVO.MODERATION_RESULT_IS_UNKNOWN
                            "IS_BLURRED" -> ValidationErrorVO.IS_BLURRED
                            "DUPLICATES_SEARCH_ERROR" -> ValidationErrorVO.DUPLICATES_SEARCH_ERROR
                            else -> ValidationErrorVO.UNKNOWN
                        }
                    }
                )
            },
        )
    }
}
