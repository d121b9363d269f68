/*
 * Codes for a failed media update: a validation error, an invalid dictionary type id, or unknown.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class UpdateMediaErrorCode{
    VALIDATION_ERROR,
    INVALID_VALUE_DICTIONARY_TYPE_ID,
    UNKNOWN
}
