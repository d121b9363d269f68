/*
 * Wraps one YouTube video URL in a data class, so equality follows the URL.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class VideoYouTubeVO(
    val url: String
)
