/*
 * Outcome of checking a YouTube link: an error text plus the matched video, which is nullable.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import app.core.time.UiText

data class ValidateYouTubeVO(
    val errorMessage: UiText,
    val video: VideoYouTubeVO?
)
