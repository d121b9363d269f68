/*
 * Turns an upload photo response into a MediaLoadResult. If the image DTO carries an error, the
 * result is a failed load with a mapped validation error and the server message; otherwise the URL
 * becomes a successful load. The nested ValidationErrorMapper, injected through the constructor,
 * maps error code strings to ValidationErrorVO values.
 */
package products.media.mapping

import javax.inject.Inject
import ru.renlero.seller.products.editCreate.media.data.model.UploadPhotoResponse
import ru.renlero.seller.products.editCreate.media.data.model.UploadPhotoValidationErrorDTO
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaLoadResult
import ru.renlero.seller.products.editCreate.media.presentation.model.ValidationErrorVO

class UploadMediaResponseMapper @Inject constructor(
    private val uploadMediaValidationErrorMapper: ValidationErrorMapper
) {

    fun toMediaState(uploadMediaResponse: UploadPhotoResponse): MediaLoadResult {
        val mediaDTO = uploadMediaResponse.imageDTO
        // The error branch wins whenever errorDTO is set, even if a url is also present.
        return if (mediaDTO.errorDTO != null) {
            MediaLoadResult.FailedLoad(
                validationError = uploadMediaValidationErrorMapper.toValidationError(mediaDTO.errorDTO),
                message = mediaDTO.errorDTO.message
            )
        } else {
            // A null url throws IllegalArgumentException and an empty one throws
            // IllegalStateException, so a response with neither an error nor a usable url never
            // yields a result.
            MediaLoadResult.SuccessLoad(url = requireNotNull(mediaDTO.url).also {
                if (it.isEmpty()) {
                    error("url is empty")
                }
            })
        }
    }

    class ValidationErrorMapper {

        fun toValidationError(validationError: UploadPhotoValidationErrorDTO): ValidationErrorVO {
            // Matching is exact and case-sensitive, so any other code, such as "has_watermark",
            // falls through to UNKNOWN.
            return when (validationError.code) {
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
    }
}
