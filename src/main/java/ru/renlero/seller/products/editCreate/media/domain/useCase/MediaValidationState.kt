/*
 * Models the states of checking a single media link as a sealed hierarchy, so a `when` over it can
 * cover every case. Every state except Idle carries the id of the link it belongs to.
 * ValidateResult groups the two outcomes of a finished check: a validation failure with its error
 * and message, or success with the URL and a video flag.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import ru.renlero.seller.products.editCreate.media.presentation.model.ValidationErrorVO

/**
 * Состояния проверки медиа-ссылки.
 */

sealed class MediaValidationState {
    object Idle : MediaValidationState()

    data class Loading(val id: String) : MediaValidationState()

    data class Pause(val id: String) : MediaValidationState()

    data class Failure(val id: String, val throwable: Throwable) : MediaValidationState()

    sealed class ValidateResult : MediaValidationState() {
        data class ValidateFailure(
            val id: String,
            val validationError: ValidationErrorVO,
            val message: String,
        ) : ValidateResult()

        data class ValidateComplete(
            val id: String,
            val url: String,
            val isVideo: Boolean,
        ) : ValidateResult()
    }
}
