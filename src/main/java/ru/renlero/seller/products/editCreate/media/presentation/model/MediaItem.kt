/*
 * Models each media entry as a sealed hierarchy in which every case carries a preview URL and a
 * URL, so mixed lists can be handled through the base type. The video cases add a title, an HLS
 * URL, a status, a type, an error message and a primary flag.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import ru.renlero.seller.products.common.api.presentation.model.VideoStatus
import ru.renlero.seller.products.common.api.presentation.model.VideoType

sealed class MediaItem {
    abstract val previewUrl: String
    abstract val url: String

    data class PHOTO(
        override val previewUrl: String,
        override val url: String,
        val isPrimary: Boolean
    ) : MediaItem()

    data class COLOR_SAMPLE(
        override val previewUrl: String,
        override val url: String
    ) : MediaItem()

    /**
     * Because this nested hierarchy is sealed, a when over MediaItem is exhaustive without else
     * only if it covers PHOTO, COLOR_SAMPLE and either VideoItem or both VIDEO and VIDEO_COVER.
     */
    sealed class VideoItem : MediaItem() {
        abstract override val previewUrl: String
        abstract override val url: String

        abstract val title: String
        abstract val hlsUrl: String
        abstract val errorMessage: String
        abstract val status: VideoStatus
        abstract val videoType: VideoType
        abstract val isPrimary: Boolean

        data class VIDEO(
            override val previewUrl: String,
            override val videoType: VideoType,
            override val url: String,
            override val isPrimary: Boolean,
            override val title: String,
            override val hlsUrl: String,
            override val status: VideoStatus,
            override val errorMessage: String
        ) : VideoItem()

        /**
         * Has the same fields as VIDEO, but data class equality also compares the class, so a
         * VIDEO_COVER never equals a VIDEO with identical values.
         */
        data class VIDEO_COVER(
            override val previewUrl: String,
            override val videoType: VideoType,
            override val url: String,
            override val isPrimary: Boolean,
            override val title: String,
            override val hlsUrl: String,
            override val status: VideoStatus,
            override val errorMessage: String
        ) : VideoItem()
    }
}
