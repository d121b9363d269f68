/*
 * Tags a url string as either a YouTube link or a video link.
 */
package app.product.draft

sealed class MediaUrl {

    data class YouTubeUrl(
            val url: String
    ) : MediaUrl()


    data class VideoUrl(
            val url: String
    ) : MediaUrl()
}
