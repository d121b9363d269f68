/*
 * Pairs a file name with a displayable UiText error message.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import app.core.time.UiText

data class ErrorVO(
    val fileName: String,
    val message: UiText,
)
