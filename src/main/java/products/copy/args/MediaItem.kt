/*
 * Models media as a sealed pair of photo and video types, allowing exhaustive when checks.
 */
package products.copy.args

import ru.renlero.seller.products.common.api.presentation.model.VideoType

sealed class MediaItem {
    data class Photo(val url: String? = null, val title: String? = null) : MediaItem()

    /**
     * Unlike Photo, has no defaults; videoUrl is non-null.
     */
    data class Video(
        val url: String?,
        val title: String?,
        val videoUrl: String,
        val videoType: VideoType,
        val isPrimary: Boolean,
        val hlsUrl: String?,
    ) : MediaItem()
}
