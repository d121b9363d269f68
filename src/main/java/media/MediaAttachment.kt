/*
 * Models an attachment as either a photo or a video, each carrying only its URL.
 */
package media

sealed class MediaAttachment {
    abstract val url: String

    data class PHOTO(
        override val url: String
    ) : MediaAttachment()

    data class VIDEO(
        override val url: String
    ) : MediaAttachment()
}
