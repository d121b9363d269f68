package ru.renlero.seller.products.editCreate.media.presentation.model

sealed class ItemType {
    abstract val mimeTypes: List<String>

    /**
     * Only Photo and Video default to multi-select; VideoCover and ColorSample always keep false.
     */
    open val allowMultiple: Boolean = false

    data class Photo(
        override val mimeTypes: List<String>,
        override val allowMultiple: Boolean = true,
    ) : ItemType()

    data class Video(
        override val mimeTypes: List<String>,
        override val allowMultiple: Boolean = true,
    ) : ItemType()

    data class VideoCover(
        override val mimeTypes: List<String>,
    ) : ItemType()

    data class ColorSample(
        override val mimeTypes: List<String>,
    ) : ItemType()

    /** Comma-separated full MIME types, e.g. "image/jpg,image/png". */
    fun toMimeTypeString(): String =
        mimeTypes.joinToString(separator = ",") {
            /**
             * Prefix comes from the subtype, so mimeTypes hold subtypes only: Photo(listOf("JPG",
             * "png")) gives "image/jpg,image/png".
             */
            when (this) {
                is Photo -> "image/"
                is Video -> "video/"
                is ColorSample -> "image/"
                is VideoCover -> "video/"
            } + it.lowercase()
        }
}
