/*
 * Media validation failures, each tied to a string resource for the user; ItemsVO carries at most
 * one per item.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class ValidationErrorVO(@StringRes val textId: Int) {
    INVALID_FORMAT(R.string.edit_media_validation_invalid_format),
    INVALID_FILE_SIZE(R.string.edit_media_validation_invalid_file_size),
    INVALID_DIMENSIONS(R.string.edit_media_validation_invalid_dimensions),
    IS_BLURRED(R.string.edit_media_validation_is_blurred),
    HAS_WATERMARK(R.string.edit_media_validation_has_watermark),
    IS_BLACK_AND_WHITE(R.string.edit_media_validation_is_black_and_white),
    /**
     * MODERATION_RESULT_IS_UNKNOWN, DUPLICATES_SEARCH_ERROR and UNKNOWN all map to the same
     * generic text. The user therefore sees one message for all three.
     */
    MODERATION_RESULT_IS_UNKNOWN(R.string.edit_media_error_detail_other_code),
    DUPLICATE_FOUND(R.string.edit_media_validation_duplicates_found),
    DUPLICATES_SEARCH_ERROR(R.string.edit_media_error_detail_other_code),
    UNKNOWN(R.string.edit_media_error_detail_other_code)
}
