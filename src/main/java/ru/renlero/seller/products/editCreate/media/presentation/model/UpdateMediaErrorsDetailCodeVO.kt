/*
 * Detail codes that narrow a media update error to the model or field that failed.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class UpdateMediaErrorsDetailCodeVO{
    INVALID_RICH_CONTENT,
    INVALID_ADDITIONAL_ATTRIBUTE_MODEL,
    INVALID_MEDIA_ATTRIBUTE_MODEL,
    COMMON_FIELD_ERROR,
    UNKNOWN
}
