package ru.renlero.seller.products.editCreate.media.presentation.model

sealed class ItemType {
    abstract val mimeTypes: List<String>

    /**
     * Only PhotoType and VideoType default to multi-select; VideoCoverType and ColorSampleType always keep false.
     */
    open val allowMultiple: Boolean = false

    data class PhotoType(
        override val mimeTypes: List<String>,
        override val allowMultiple: Boolean = true,
    ) : ItemType()

    data class VideoType(
        override val mimeTypes: List<String>,
        override val allowMultiple: Boolean = true,
    ) : ItemType()

    data class VideoCoverType(
        override val mimeTypes: List<String>,
    ) : ItemType()

    data class ColorSampleType(
        override val mimeTypes: List<String>,
    ) : ItemType()

    /** Comma-separated full MIME types, e.g. "image/jpg,image/png". */
    fun toMimeTypeString(): String =
        mimeTypes.joinToString(separator = ",") {
            /**
             * Prefix comes from the subtype, so mimeTypes hold subtypes only: PhotoType(listOf("JPG",
             * "png")) gives "image/jpg,image/png".
             */
            when (this) {
                is PhotoType -> "image/"
                is VideoType -> "video/"
                is ColorSampleType -> "image/"
                is VideoCoverType -> "video/"
            } + it.lowercase()
        }
}
