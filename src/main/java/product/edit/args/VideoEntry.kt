/*
 * Defines a sealed type with exactly two cases, Video and VideoCover, whose eight fields match in
 * name and type.
 */
package product.edit.args

import ru.renlero.seller.products.common.api.presentation.model.VideoStatus
import ru.renlero.seller.products.common.api.presentation.model.VideoType

sealed class VideoEntry {
    data class Video(
        val previewUrl: String,
        val url: String,
        val videoType: VideoType,
        val isPrimary: Boolean,
        val hlsUrl: String,
        val status: VideoStatus,
        val errorMessage: String,
        val title: String,
    ) : VideoEntry()

    /**
     * As a separate data class, a VideoCover never equals a Video, even when every field value is
     * the same.
     */
    data class VideoCover(
        val previewUrl: String,
        val url: String,
        val videoType: VideoType,
        val isPrimary: Boolean,
        val hlsUrl: String,
        val status: VideoStatus,
        val errorMessage: String,
        val title: String,
    ) : VideoEntry()
}
