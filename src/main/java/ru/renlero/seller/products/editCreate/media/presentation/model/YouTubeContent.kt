/*
 * Pairs a YouTube link string with a UiText error for that link.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import app.core.time.UiText

data class YouTubeContent(
    val error: UiText,
    val link: String
)
