/*
 * Local media items: a photo holds an id and a file, and a video also has an optional name.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import java.io.File

sealed class MediaVO {
    data class PhotoVO(
        val id: String,
        val file: File,
    ) : MediaVO()

    data class VideoVO(
        val id: String,
        val file: File,
        val name: String?,
    ) : MediaVO()
}
