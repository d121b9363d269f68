/*
 * Pairs a video's name with its URL after the video is uploaded.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class UploadVideoVO(
    val name: String,
    val url: String
)
