/*
 * Sealed result of loading one media item: either its URL, or a validation error with a message.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

sealed class MediaLoadResult {
    data class SuccessLoad(
        val url: String
    ) : MediaLoadResult()

    data class FailedLoad(
        val validationError: ValidationErrorVO,
        val message: String
    ) : MediaLoadResult()
}
